/*
 * Checks that SettableProducerWrapper.create returns an AbstractProducerWrapper holding the very
 * producer, context and listener instances it was given.
 */
package app.pipeline.producers

import app.pipeline.listeners.ProducerListener
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.SettableProducerContext
import org.junit.Assert.assertSame
import org.junit.Test

class SettableProducerWrapperTest {
  @Test
  fun createHoldsWhatItWasGiven() {
    val producer = object : Producer {}
    val context = object : SettableProducerContext {}
    val listener = object : ProducerListener {}
    // The cast fails the test if create returns some other type.
    val wrapper = SettableProducerWrapper.create(producer, context, listener) as AbstractProducerWrapper
    assertSame(producer, wrapper.producer)
    assertSame(context, wrapper.settableProducerContext)
    assertSame(listener, wrapper.listener)
  }
}
