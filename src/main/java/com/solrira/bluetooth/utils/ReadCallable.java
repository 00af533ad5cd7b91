/*
 * Holds the arguments of one readFully call so readWithTimeout can run it on a worker thread. call
 * returns readFully's byte count, or -1 if the stream ended before any byte.
 */
package com.solrira.bluetooth.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

final class ReadCallable implements Callable<Integer> {
  public final InputStream stream;
  public final byte[] buffer;
  public final int offset;
  public final int length;

  public ReadCallable(InputStream stream, byte[] buffer, int offset, int length) {
    this.stream = stream;
    this.buffer = buffer;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public Integer call() throws IOException {
    return BluetoothUtils.readFully(stream, buffer, offset, length);
  }
}
