/*
 * Wraps the blocking BluetoothSocket.connect so connectWithTimeout can run it on a worker thread.
 * call returns 0 on success; a connect failure is logged and rethrown, and it reaches the waiting
 * caller as the cause of an ExecutionException.
 */
package com.solrira.bluetooth.utils;

import android.bluetooth.BluetoothSocket;

import bluetooth.Log2;

import java.io.IOException;
import java.util.concurrent.Callable;

final class ConnectCallable implements Callable<Integer> {
  public final BluetoothSocket socket;

  public ConnectCallable(BluetoothSocket socket) {
    this.socket = socket;
  }

  @Override
  public Integer call() throws IOException {
    try {
      socket.connect();
    } catch (Exception e) {
      e.printStackTrace();
      Log2.log(BluetoothUtils.TAG, e.toString());
      throw e;
    }
    return 0;
  }
}
