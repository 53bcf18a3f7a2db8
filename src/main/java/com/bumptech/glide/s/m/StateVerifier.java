package com.bumptech.glide.s.m;

/**
 * Tracks whether an object has been released, so that use after release can fail fast.
 */
public abstract class StateVerifier {

  /**
   * Only the nested DefaultStateVerifier can extend StateVerifier because the constructor is private, so this is the sole way
   * to get an instance.
   */
  public static StateVerifier newInstance() {
    return new DefaultStateVerifier();
  }

  // Should only be called by implementations.
  private StateVerifier() { }

  public abstract void throwIfRecycled();

  abstract void setRecycled(boolean isRecycled);

  private static class DefaultStateVerifier extends StateVerifier {
    /**
     * Volatile so that a release flagged on one thread is seen by throwIfRecycled on another.
     */
    private volatile boolean isRecycled;

    @Override
    public void setRecycled(boolean isRecycled) {
      this.isRecycled = isRecycled;
    }

    @Override
    public void throwIfRecycled() {
      if (isRecycled) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
