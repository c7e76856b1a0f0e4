package app.pipeline.producers

import app.pipeline.listeners.ProducerListener
import com.facebook.imagepipeline.producers.d0_2
import com.facebook.imagepipeline.producers.l0_2
import org.junit.Assert.assertSame
import org.junit.Test

class SettableProducerWrapperTest {
  @Test
  fun createHoldsWhatItWasGiven() {
    val producer = object : d0_2 {}
    val context = object : l0_2 {}
    val listener = object : ProducerListener {}
    val wrapper = SettableProducerWrapper.create(producer, context, listener) as AbstractProducerWrapper
    assertSame(producer, wrapper.producer)
    assertSame(context, wrapper.settableProducerContext)
    assertSame(listener, wrapper.listener)
  }
}
