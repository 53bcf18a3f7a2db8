/*
 * Wraps an input stream so that, once mark(readlimit) is called, at most readlimit bytes can be
 * read or skipped before reset. The availableBytes budget is shared by every read path. mark sets
 * it, getBytesToRead clips each request to it, updateAvailableBytesAfterRead charges what was
 * consumed, and reset returns it to the unbounded sentinel. When the budget reaches zero, reads
 * report end of stream and skip reports 0.
 */
package com.bumptech.glide.s;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkEnforcingInputStream extends FilterInputStream {
  // Bytes still readable since the last mark, or Integer.MIN_VALUE when no mark is set.
  private int availableBytes = Integer.MIN_VALUE;

  public MarkEnforcingInputStream(InputStream in) {
    super(in);
  }

  // Returns how many of the requested bytes may be read, or -1 once the mark limit is used up.
  private long getBytesToRead(long byteCount) {
    int limit = this.availableBytes;
    if (limit == 0) {
      return -1;
    }
    // With a budget of 4 and a request of 10 this returns 4. With no mark set, the sentinel lets
    // byteCount through unchanged.
    return limit != Integer.MIN_VALUE && byteCount > limit ? limit : byteCount;
  }

  private void updateAvailableBytesAfterRead(long bytesRead) {
    if (this.availableBytes != Integer.MIN_VALUE && bytesRead != -1) {
      this.availableBytes -= bytesRead;
    }
  }

  @Override
  public int available() throws IOException {
    return availableBytes == Integer.MIN_VALUE ? super.available() : Math.min(availableBytes, super.available());
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    availableBytes = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (getBytesToRead(1) == -1) {
      return -1;
    }

    int read = super.read();
    updateAvailableBytesAfterRead(1);
    return read;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    availableBytes = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long bytesToSkip = getBytesToRead(byteCount);
    if (bytesToSkip == -1) {
      return 0;
    }

    long skipped = super.skip(bytesToSkip);
    updateAvailableBytesAfterRead(skipped);
    return skipped;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read;
    // The cast is lossless because the result is either byteCount, a smaller int budget, or -1.
    int toRead = (int) getBytesToRead(byteCount);
    if (toRead == -1) {
      return -1;
    }
    read = super.read(buffer, byteOffset, toRead);
    updateAvailableBytesAfterRead(read);
    return read;
  }
}
