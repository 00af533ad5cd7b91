/*
 * Static Bluetooth helpers. One group calls BluetoothDevice bonding methods by reflection;
 * pairWithPin chains setPin, createBond and cancelPairingUserInput in that order. The other group
 * runs blocking socket connect, read and write on a one-thread executor, so each call can be
 * abandoned after a timeout in milliseconds. writeRequestAndReadResponse builds on these: it
 * writes a request, then reads frames of the form leading byte, length byte, type byte, payload
 * until a frame's type byte equals the wanted flag.
 */
package com.solrira.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import bluetooth.ByteUtils;
import bluetooth.Log2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helper functions for Bluetooth functionality.
 *
 */
public class BluetoothUtils {
  public static final String TAG = "BlueUtils";
  /**
   * Fetched once when the class loads and used by unpairDevice.
   */
  public static BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

  /**
   * Looks up the public no-argument cancelBondProcess on btDevice and invokes it on device; lookup
   * and invocation failures propagate as the declared reflective exceptions.
   */
  public static boolean cancelBondProcess(
		  Class<?> btDevice, BluetoothDevice device) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
	Method cancelBondProcessMethod = btDevice.getMethod("cancelBondProcess");
    return (Boolean) cancelBondProcessMethod.invoke(device);

  }

  public static boolean cancelPairingUserInput(
		  Class<? extends BluetoothDevice> btDeviceClass, BluetoothDevice device) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Method method = btDeviceClass.getMethod("cancelPairingUserInput");
    Boolean val = (Boolean) method.invoke(device);
    Log2.log(TAG, "cancelPairingUserInput: " + val);
    return val;
  }

  /**
   * Throws an {@link ArrayIndexOutOfBoundsException} if {@code offset} or {@code count}
   * is negative, or if {@code offset + count} exceeds {@code length}.
   */
  public static void checkOffsetAndCount(int length, int offset, int count) {
    // (offset | count) is negative when either sign bit is set, so one test covers both. Testing
    // length - offset < count avoids int overflow in offset + count: with length 10, offset 4 and
    // count Integer.MAX_VALUE, the sum would wrap negative and pass.
    if ((offset | count) < 0 || offset > length || length - offset < count) {
      throw new ArrayIndexOutOfBoundsException("Call checkOffsetAndCount() failed.");
    }
  }

  /**
   * 开启阻塞式线程去connect蓝牙
   */
  public static void connectWithTimeout(final BluetoothSocket socket, long socketTimeout)
      throws InterruptedException, ExecutionException, TimeoutException {
    // Each call gets a fresh one-thread pool, so this thread can stop waiting after socketTimeout
    // ms while connect blocks on the worker.
    ExecutorService executor = Executors.newFixedThreadPool(1);
    // 建立阻塞式线程
    Callable<Integer> task = new ConnectCallable(socket);
    Future<Integer> future = executor.submit(task);
    try {
      // The Integer result is discarded; only completion matters. A failure inside connect arrives
      // as ExecutionException and an overdue connect as TimeoutException, and both are logged and
      // rethrown.
      future.get(socketTimeout, TimeUnit.MILLISECONDS);
    } catch (Exception e) {
      e.printStackTrace();
      Log2.log(TAG, e.toString());
      throw e;
    } finally {
      // cancel(true) interrupts the worker if connect is still running, and shutdown lets its
      // thread end; on success, cancelling the finished future has no effect.
      future.cancel(true);
      executor.shutdown();
    }
  }

  /**
   * Convert from a String PIN to a byte PIN, for use in setPin.
   *
   * @param pin
   *          The pin as a String, in UTF-8 encoding.
   * @return The pin as a byte array, or null if it could not be encoded or is not
   *         1 to 16 bytes long.
   */
  public static byte[] toPinBytes(String pin) {
    if (pin == null) {
      return null;
    }
    byte[] pinBytes;
    try {
      pinBytes = pin.getBytes("UTF-8");
    } catch (UnsupportedEncodingException uee) {
      Log.e(TAG, "UTF-8 not supported?!?"); // this should not happen
      return null;
    }
    // Length counts UTF-8 bytes, not characters: "1234" gives 4 bytes and is kept, while an empty
    // PIN or one over 16 bytes gives null.
    if (pinBytes.length <= 0 || pinBytes.length > 16) {
      return null;
    }
    return pinBytes;
  }

  public static boolean createBond(
		  Class<? extends BluetoothDevice> btDeviceClass, BluetoothDevice device) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Method createBondMethod = btDeviceClass.getMethod("createBond");
    Boolean returnValue = (Boolean) createBondMethod.invoke(device);
    Log2.log(TAG, "createBond: " + returnValue);
    return returnValue;

  }

  /**
   * Does nothing for a device that is already bonded. The PIN is set before createBond starts
   * pairing, and the user prompt is cancelled afterwards. setPin handles its own failures, but an
   * exception from createBond or cancelPairingUserInput is logged and ends the sequence, with no
   * result returned.
   */
  public static void pairWithPin(BluetoothDevice device, String pin) {
    int state = device.getBondState();
    if (state != BluetoothDevice.BOND_BONDED) {
      try {
        setPin(device.getClass(), device, pin);
        createBond(device.getClass(), device);
        cancelPairingUserInput(device.getClass(), device);
      } catch (Exception e) {
        Log.e("mylog", e.toString());
        e.printStackTrace();
      }
    }
  }

  /**
   * 打印出所有的方法与属性列表
   */
  static public void logMembers(Class<?> cls) {
    int i = 0;
    try {
      // getMethods and getFields list only public members, inherited ones included.
      Method methList[] = cls.getMethods();

      for (i = 0; i < methList.length; i++) {
        Log.e("method name", methList[i].getName() + ";and the i is:" + i);
      }
      Field fieldlist[] = cls.getFields();
      for (i = 0; i < fieldlist.length; i++) {
        Log.e("Field name", fieldlist[i].getName());
      }
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * A repeating call to read, until either {@code byteCount} bytes have been read or
   * the stream is exhausted.
   */
  public static int readFully(InputStream inStream, byte[] buffer, int byteOffset, int byteCount) throws IOException {
    // Returns byteCount when the range is filled. If the stream ends after some bytes it returns
    // the partial count, and if it ends before any it returns -1. For example, asking for 5 when 3
    // remain reads 3, then sees -1 and returns 3.
    checkOffsetAndCount(buffer.length, byteOffset, byteCount);
    int total = 0;
    while (total < byteCount) {
      int read = inStream.read(buffer, byteOffset + total, byteCount - total);
      if (read == -1) {
        return total == 0 ? -1 : total;
      }
      total += read;
    }
    return total;
  }

  static public int readWithLog(InputStream inStream, byte[] buffer, int byteOffset, int byteCount) {
    checkOffsetAndCount(buffer.length, byteOffset, byteCount);

    Log2.log("readhead", "### read byteOffset = " + byteOffset + ", byteCount = " + byteCount);

    int total = 0;
    while (total < byteCount) {
      int read = 0;
      try {
        read = inStream.read(buffer, byteOffset + total, byteCount - total);
      } catch (IOException e) {
        // Rethrows the IOException unchecked, so it reaches callers although this method declares
        // no checked exception.
        throw sneakyThrow(e);
      }

      if (read == -1) {
        Log2.log("readhead", "### read b(" + read + "): " + ByteUtils.bytesToHexRange(buffer, 0, buffer.length));
        Log2.log("readhead", "### read = -1, total = " + total);
        return total == 0 ? -1 : total;
      }
      total += read;

      Log2.log("readhead", "### read a(" + read + "): " + ByteUtils.bytesToHexRange(buffer, 0, buffer.length));
    }

    Log2.info("读取完成：(" + total + "): " + ByteUtils.bytesToHexRange(buffer, 0, buffer.length));

    Log2.log("readhead", "### read total = " + total);
    return total;
  }

  /**
   * Runs readFully on a worker thread and waits up to socketTimeout ms; the count it returns
   * follows readFully, including -1 at end of stream.
   */
  public static int readWithTimeout(final InputStream stream, final byte[] buffer, final int offset,
      final int length, long socketTimeout) throws InterruptedException, ExecutionException, TimeoutException {
    ExecutorService executor = Executors.newFixedThreadPool(1);
    Callable<Integer> task = new ReadCallable(stream, buffer, offset, length);
    Future<Integer> future = executor.submit(task);

    try {
      Integer result = future.get(socketTimeout, TimeUnit.MILLISECONDS);
      return result;
    } catch (Exception e) {
      e.printStackTrace();
      Log2.log(TAG, e.toString());
      // Only a timeout closes the stream, which affects every later read on it; other failures
      // leave it open.
      if (e instanceof TimeoutException) {
        try {
          stream.close();
        } catch (IOException ignored) {
        }
      }
      throw e;
    } finally {
      future.cancel(true);
      executor.shutdown();
    }

  }

  public static boolean removeBond(
		  Class<? extends BluetoothDevice> btDeviceClass, BluetoothDevice device) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Method removeBondMethod = btDeviceClass.getMethod("removeBond");
    Boolean returnValue = (Boolean) removeBondMethod.invoke(device);
    Log2.log(TAG, "removeBond: " + returnValue);
    return returnValue;
  }

  static public byte[] writeRequestAndReadResponse(OutputStream outStream, InputStream inStream, byte[] req,
      byte flag, byte[] res, final int responseOffset, long socketTimeout)
          throws IOException, InterruptedException, ExecutionException, TimeoutException {
    int getlen = 0;
    byte[] cmd = new byte[2];
    byte[] frameLen = new byte[1];
    // frameLen is a signed byte, so the largest frame length the loops act on is 127, which fits
    // this 128-byte buffer. A length byte of 0x80 or above reads as negative, and then no payload
    // is read.
    byte[] buf = new byte[128];

    // write req
    if (req != null) {
      writeWithTimeout(outStream, req, 0, req.length, socketTimeout);
      outStream.flush();

      Log2.info("begin write req .. req = " + ByteUtils.bytesToHexRange(req, 0, req.length));
    }

    // Examines at most 16 frames. Frames of another type are read to their end and discarded; if
    // none matches, null is returned.
    for (int i = 0; i < 16; i++) {
      Log2.info("read head now");

      Arrays.fill(buf, (byte) 0);
      getlen = 0;

      {
        // The leading header byte lands in buf[0] and is counted but never checked.
        getlen += readWithTimeout(inStream, buf, getlen, 1, socketTimeout);

        Log2.info("read framelen");

        // the frame length byte is kept in buf
        int ret = readWithTimeout(inStream, buf, getlen, 1, socketTimeout);
        // buf[getlen] is read before getlen advances, so it is the byte just written, buf[1].
        frameLen[0] = buf[getlen];
        getlen += ret;
      }

      Log2.info("framelen = " + frameLen[0]);

      {
        int ret = readWithTimeout(inStream, buf, getlen, 1, socketTimeout);

        // The type byte is taken from buf[2], the third header byte.
        cmd[0] = buf[getlen];

        getlen += ret;
      }

      Log2.debug("cmd = " + ByteUtils.bytesToHexRange(buf, 0, getlen));

      if (cmd[0] == flag) {
        break;
      }

      Log2.info("数据包类型错误 flag[" + flag + "]");

      // frameLen counts the whole frame including its three header bytes, because getlen is 3
      // here: a length byte of 10 reads 7 more bytes.
      for (; getlen < frameLen[0];) {
        Log2.info("getlen = " + getlen + ", framelen = " + frameLen[0]);

        getlen += readWithTimeout(inStream, buf, getlen, frameLen[0] - getlen, socketTimeout);
      }

      Log2.info("read next getlen = " + getlen + " " + ByteUtils.bytesToHexRange(buf, 0, frameLen[0]));
    } // for

    // cmd holds the type of the last frame read, so this is true only when the loop exhausted its
    // 16 tries.
    if (cmd[0] != flag) {
      return null;
    }

    for (; getlen < frameLen[0];) {
      getlen += readWithTimeout(inStream, buf, getlen, frameLen[0] - getlen, socketTimeout);

      Log2.info("getlen = " + getlen + ", buf: " + ByteUtils.bytesToHexRange(buf, 0, getlen));
    }

    Log2.info("read ok");

    Log2.info("# final buf: " + ByteUtils.bytesToHexRange(buf, 0, getlen));

    // responseOffset indexes buf from the frame start, header included, so an offset of 3 starts
    // at the first payload byte. res.length bytes are copied whatever the frame length was.
    System.arraycopy(buf, responseOffset, res, 0, res.length);

    Log2.info("copy ok");

    Log2.info("# read res over, final res = " + ByteUtils.bytesToHexRange(res, 0, res.length));

    return res;
  }

  public static boolean setPin(Class<? extends BluetoothDevice> btDeviceClass,
		  BluetoothDevice device, String pin) {
    Boolean result = false;
    try {
      // getDeclaredMethod finds only a setPin declared directly on btDeviceClass, not an inherited
      // one. Any failure is logged and leaves the result false; a null from toPinBytes is passed
      // through as the argument.
      Method setPinMethod = btDeviceClass.getDeclaredMethod("setPin", byte[].class);
      result = (Boolean) setPinMethod.invoke(device, new Object[] { toPinBytes(pin) });
      Log2.log(TAG, "setPin: " + result);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, e.toString());
    }
    return result;
  }

  /**
   * 根据address来解绑设备
   */
  public static boolean unpairDevice(String strAddr) {
    // Discovery is cancelled and the adapter enabled before the lookup. removeBond is attempted
    // only for a bonded device; otherwise, or if it throws, false is returned.
    adapter.cancelDiscovery();
    if (!adapter.isEnabled()) {
      adapter.enable();
    }
    Boolean ret = false;
    BluetoothAdapter.checkBluetoothAddress(strAddr);
    BluetoothDevice device = adapter.getRemoteDevice(strAddr);
    if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
      try {
        ret = removeBond(device.getClass(), device);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
    return ret;
  }

  /**
   * Returns length once the write completes. Failures and timeouts are rethrown unchecked through
   * sneakyThrow, so callers can receive ExecutionException or TimeoutException without this method
   * declaring them.
   */
  public static int writeWithTimeout(final OutputStream stream, final byte[] buffer, final int offset,
      final int length, long socketTimeout) {
    ExecutorService executor = Executors.newFixedThreadPool(1);
    Callable<Integer> task = new WriteCallable(stream, buffer, offset, length);
    Future<Integer> future = executor.submit(task);
    try {
      Integer result = future.get(socketTimeout, TimeUnit.MILLISECONDS);
      return result;
    } catch (Exception e) {
      e.printStackTrace();
      throw sneakyThrow(e);
    } finally {
      future.cancel(true);
      executor.shutdown();
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T has no effect at run time, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(e), although the method
    // never returns.
    throw (T) thrown;
  }
}
