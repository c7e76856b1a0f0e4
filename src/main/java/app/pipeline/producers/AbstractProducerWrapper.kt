package app.pipeline.producers

import app.pipeline.core.ProducerWrapper
import app.pipeline.listeners.ProducerListener
import com.facebook.imagepipeline.producers.d0_2
import com.facebook.imagepipeline.producers.l0_2

abstract class AbstractProducerWrapper(
  val producer: d0_2,
  val settableProducerContext: l0_2,
  val listener: ProducerListener,
) : ProducerWrapper
