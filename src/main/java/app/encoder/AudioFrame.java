/*
 * Holds a byte array and an int size that are set independently; nothing checks that the size fits
 * the array.
 */
package app.encoder;

/**
 * Simple Data object for encoders
 */
public class AudioFrame {
  private byte[] data;
  private int size;

  public AudioFrame(byte[] data, int size) {
    this.data = data;
    this.size = size;
  }

  public byte[] getData() {
    return data;
  }

  public int getSize() {
    return size;
  }

  public void setData(byte[] data) {
    this.data = data;
  }

  public void setSize(int size) {
    this.size = size;
  }
}
