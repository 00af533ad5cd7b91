/*
 * Performs one blocking write for writeWithTimeout on a worker thread. call returns the requested
 * length, since OutputStream.write reports no count of its own; an IOException propagates to the
 * waiting caller.
 */
package com.solrira.bluetooth.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

final class WriteCallable implements Callable<Integer> {
  public final OutputStream stream;
  public final byte[] buffer;
  public final int offset;
  public final int length;

  public WriteCallable(OutputStream stream, byte[] buffer, int offset, int length) {
    this.stream = stream;
    this.buffer = buffer;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public Integer call() throws IOException {
    stream.write(buffer, offset, length);
    return length;
  }
}
