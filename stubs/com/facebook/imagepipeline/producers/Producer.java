// Stand-in for the image pipeline's producer type; nothing here calls into it.
package com.facebook.imagepipeline.producers;

public interface Producer {
}
