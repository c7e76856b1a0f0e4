// Stand-in for the image pipeline's settable producer context; nothing here calls into it.
package com.facebook.imagepipeline.producers;

public interface SettableProducerContext {
}
