// Stand-in for the native bridge's ArrayBuffer: here a plain direct ByteBuffer that Java owns.
package com.jalderix.nitro.core;

import java.nio.ByteBuffer;

public final class ArrayBuffer {
  public static final Companion Companion = new Companion();

  private final ByteBuffer buffer;

  private ArrayBuffer(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /** The buffer itself; with copyIfNeeded a buffer that native code owned would be copied. */
  public ByteBuffer getBuffer(boolean copyIfNeeded) {
    return buffer;
  }

  public static final class Companion {
    private Companion() {
    }

    /** Allocates a new buffer of the given size. */
    public ArrayBuffer allocate(int size) {
      return new ArrayBuffer(ByteBuffer.allocateDirect(size));
    }
  }
}
