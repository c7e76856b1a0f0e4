package app.pipeline.producers

import app.pipeline.core.ProducerWrapper
import app.pipeline.listeners.ProducerListener
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.SettableProducerContext

/** Instance of [AbstractProducerWrapper] */
class SettableProducerWrapper private constructor(
  producer: Producer,
  settableProducerContext: SettableProducerContext,
  listener: ProducerListener,
) : AbstractProducerWrapper(producer, settableProducerContext, listener) {
  /**
   * The constructor is private, so this is the only way to build one, and callers get it typed as
   * [ProducerWrapper] rather than the concrete class.
   */
  companion object Factory {
    /**
     * Create [AbstractProducerWrapper] instance
     *
     * @param producer wrapped [Producer]
     * @param settableProducerContext producer context settable [SettableProducerContext]
     * @param listener [ProducerListener] listening pipeline events
     */
    fun create(
      producer: Producer,
      settableProducerContext: SettableProducerContext,
      listener: ProducerListener,
    ): ProducerWrapper = SettableProducerWrapper(producer, settableProducerContext, listener)
  }
}
