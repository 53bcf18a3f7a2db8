package com.bumptech.glide.s;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream so reads and skips never go past the limit given to mark(). Once that limit is
 * used up, callers see end of stream even if the wrapped stream has more bytes.
 */
public class i extends FilterInputStream {
  // Bytes still readable since the last mark, or Integer.MIN_VALUE when no mark is set.
  private int a = Integer.MIN_VALUE;

  public i(InputStream in) {
    super(in);
  }

  // Returns how many of the requested bytes may be read, or -1 once the mark limit is used up.
  private long a(long byteCount) {
    int limit = this.a;
    if (limit == 0) {
      return -1;
    }
    // Caps the request at the bytes left since mark, e.g. 5 left and 8 asked gives 5. With no mark
    // set, the request passes through unchanged.
    return limit != Integer.MIN_VALUE && byteCount > limit ? limit : byteCount;
  }

  private void b(long bytesRead) {
    // Without a mark nothing is counted. A -1 result is not counted either, so end of stream
    // cannot raise the limit.
    if (this.a != Integer.MIN_VALUE && bytesRead != -1) {
      this.a -= bytesRead;
    }
  }

  @Override
  public int available() throws IOException {
    return a == Integer.MIN_VALUE ? super.available() : Math.min(a, super.available());
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    a = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (a(1) == -1) {
      return -1;
    }

    int read = super.read();
    b(1);
    return read;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    a = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long bytesToSkip = a(byteCount);
    if (bytesToSkip == -1) {
      // Reports 0 skipped rather than -1, since skip() has no end-of-stream value.
      return 0;
    }

    long skipped = super.skip(bytesToSkip);
    b(skipped);
    return skipped;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read;
    int toRead = (int) a(byteCount);
    if (toRead == -1) {
      return -1;
    }
    read = super.read(buffer, byteOffset, toRead);
    b(read);
    return read;
  }
}
