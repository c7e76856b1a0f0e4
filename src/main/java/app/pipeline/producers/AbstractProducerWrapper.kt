/*
 * Abstract base exposing an image pipeline Producer, its settable producer context and a listener
 * as read-only properties; it adds no behaviour.
 */
package app.pipeline.producers

import app.pipeline.core.ProducerWrapper
import app.pipeline.listeners.ProducerListener
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.SettableProducerContext

abstract class AbstractProducerWrapper(
  val producer: Producer,
  val settableProducerContext: SettableProducerContext,
  val listener: ProducerListener,
) : ProducerWrapper
