package app.pipeline.producers

import app.pipeline.core.ProducerWrapper
import app.pipeline.listeners.ProducerListener
import com.facebook.imagepipeline.producers.d0_2
import com.facebook.imagepipeline.producers.l0_2

/** Instance of [AbstractProducerWrapper] */
class SettableProducerWrapper private constructor(
  producer: d0_2,
  settableProducerContext: l0_2,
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
     * @param producer wrapped [d0_2]
     * @param settableProducerContext producer context settable [l0_2]
     * @param listener [ProducerListener] listening pipeline events
     */
    fun create(
      producer: d0_2,
      settableProducerContext: l0_2,
      listener: ProducerListener,
    ): ProducerWrapper = SettableProducerWrapper(producer, settableProducerContext, listener)
  }
}
