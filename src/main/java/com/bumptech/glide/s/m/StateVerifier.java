package com.bumptech.glide.s.m;

/**
 * Tracks whether an object has been released, so that use after release can fail fast.
 */
public abstract class c_2 {

  /**
   * Only the nested b can extend c_2 because the constructor is private, so this is the sole way
   * to get an instance.
   */
  public static c_2 newInstance() {
    return new b();
  }

  // Should only be called by implementations.
  private c_2() { }

  public abstract void throwIfRecycled();

  abstract void setRecycled(boolean isRecycled);

  private static class b extends c_2 {
    /**
     * Volatile so that a release flagged on one thread is seen by throwIfRecycled on another.
     */
    private volatile boolean a;

    @Override
    public void setRecycled(boolean isRecycled) {
      this.a = isRecycled;
    }

    @Override
    public void throwIfRecycled() {
      if (a) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
