/*
 * Static helpers that convert between bytes and little-endian integers, hex strings, UTF-8 text
 * and ISO-8859-1 text, and that copy, reverse and pad arrays. The methods share no state;
 * readUint32LE builds on bytesToUint32LE, hexStringToBytes on hexCharToNibble, the padding method
 * on encodeUtf8, and the Latin-1 readers on toLatin1Range.
 */
package util.bytes;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class ByteUtils {
    private static final String HEX_CHARS = "0123456789ABCDEF";

    /**
     * Masking with 0xFF stops sign extension: b0=0x34, b1=0x12 give 0x1234, and the result always
     * lies in 0..65535.
     */
    public static int bytesToShortLE(byte b0, byte b1) {
        return (b0 & 0xFF) | ((b1 & 0xFF) << 8);
    }

    public static long bytesToUint32LE(byte b0, byte b1, byte b2, byte b3) {
        // b3 is widened to long before the shift so a high byte of 0x80 or more stays positive: FF
        // FF FF FF gives 4294967295.
        return (b0 & 0xFF) | ((b1 & 0xFF) << 8) | ((b2 & 0xFF) << 16) | ((long) (b3 & 0xFF) << 24);
    }

    /**
     * Any char not in the uppercase table, such as 'a', yields -1.
     */
    public static byte hexCharToNibble(char hex) {
        return (byte) HEX_CHARS.indexOf(hex);
    }

    public static byte[] copyRange(byte[] source, int start, int length) {
        byte[] result = new byte[length];
        System.arraycopy(source, start, result, 0, length);
        return result;
    }

    // The Buffer casts keep flip() resolving to the Buffer method on older runtimes.
    public static byte charToUtf8Byte(char c) {
        Charset cSet = Charset.forName("UTF-8");
        CharBuffer chrB = CharBuffer.allocate(1);
        chrB.put(c);
        ((Buffer) chrB).flip();
        // Only the first encoded byte is kept, so a char above U+007F returns just the lead byte
        // of its multi-byte sequence.
        return cSet.encode(chrB).array()[0];
    }

    public static byte[] encodeUtf8(char[] c) {
        Charset cSet = Charset.forName("UTF-8");
        CharBuffer chrB = CharBuffer.allocate(c.length);
        chrB.put(c);
        ((Buffer) chrB).flip();
        ByteBuffer encoded = cSet.encode(chrB);
        // Copies remaining() bytes rather than using array(), whose backing array can be longer
        // than the encoded output.
        byte[] out = new byte[encoded.remaining()];
        encoded.get(out);
        return out;
    }

    /**
     * A lone byte of 0x80 or more is not valid UTF-8 and decodes to the replacement char U+FFFD.
     */
    public static char decodeUtf8Char(byte b) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        Charset cSet = Charset.forName("UTF-8");
        byteBuffer.put(b);
        ((Buffer) byteBuffer).flip();
        return cSet.decode(byteBuffer).array()[0];
    }

    public static char[] decodeUtf8(byte[] b) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(b.length);
        Charset cSet = Charset.forName("UTF-8");
        byteBuffer.put(b);
        ((Buffer) byteBuffer).flip();
        CharBuffer decoded = cSet.decode(byteBuffer);
        char[] out = new char[decoded.remaining()];
        decoded.get(out);
        return out;
    }

    /**
     * Each byte becomes two uppercase hex digits, zero-padded: 0x0A gives "0A" and -1 gives "FF".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i] & 255);
            if (str.length() < 2) {
                sb.append(0);
            }
            sb.append(str.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Bits above the low 32 are dropped; 0x12345678 gives 78 56 34 12.
     */
    public static byte[] uint32ToBytesLE(long value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value & 0xFF);
        bytes[1] = (byte) ((value >> 8) & 0xFF);
        bytes[2] = (byte) ((value >> 16) & 0xFF);
        bytes[3] = (byte) ((value >> 24) & 0xFF);
        return bytes;
    }

    public static byte[] intToBytesLE(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value & 0xFF);
        bytes[1] = (byte) ((value >> 8) & 0xFF);
        bytes[2] = (byte) ((value >> 16) & 0xFF);
        bytes[3] = (byte) ((value >> 24) & 0xFF);
        return bytes;
    }

    public static long readUint32LE(byte[] data) {
        if (data.length != 4) {
            // -1 cannot collide with a real result, which always lies in 0..4294967295.
            return -1;
        }
        return bytesToUint32LE(data[0], data[1], data[2], data[3]);
    }

    public static byte[] hexStringToBytes(String data) {
        if (data == null || data.equals("")) {
            return null;
        }
        // Lowercase input is accepted through upper-casing, and an odd length drops the last char:
        // "1a2" gives the single byte 0x1A.
        String data2 = data.toUpperCase();
        byte[] byteArray = new byte[(data2.length() / 2)];
        char[] hexCharArray = data2.toCharArray();
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byte) ((hexCharToNibble(hexCharArray[i * 2]) << 4) | hexCharToNibble(hexCharArray[(i * 2) + 1]));
        }
        return byteArray;
    }

    // Reverses the array in place and returns it.
    public static byte[] reverseBytes(byte[] data) {
        int maxEnd = data.length;
        // Swaps each index with its mirror up to the middle; an odd length leaves the centre
        // alone, so {1,2,3} becomes {3,2,1}.
        for (int i = 0; i <= (maxEnd / 2) - 1; i++) {
            byte tmp = data[i];
            data[i] = data[(maxEnd - i) - 1];
            data[(maxEnd - i) - 1] = tmp;
        }
        return data;
    }

    public static byte[] toLatin1Bytes(String string) {
        try {
            // Every char maps to one byte; chars above U+00FF come out as '?'.
            return string.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    public static byte[] toUtf8Bytes(String data) {
        return toUtf8BytesPadded(data, 0);
    }

    // Zero-pads the encoded bytes up to totalLength; never truncates.
    public static byte[] toUtf8BytesPadded(String data, int totalLength) {
        // Null is treated as empty, giving totalLength zero bytes; ("ab", 4) gives 61 62 00 00 and
        // ("abc", 2) keeps all 3 bytes.
        if (data == null || data.length() == 0) {
            data = "";
        }
        byte[] result = encodeUtf8(data.toCharArray());
        int outputSize = totalLength;
        if (totalLength < result.length) {
            outputSize = result.length;
        }
        byte[] finalResult = new byte[outputSize];
        for (int i = 0; i < result.length; i++) {
            finalResult[i] = result[i];
        }
        return finalResult;
    }

    public static String toLatin1(byte[] data) {
        // An empty array gives null here, not an empty string.
        return toLatin1Range(data, 0, data.length);
    }

    public static String toLatin1Prefix(byte[] bytes, int length) {
        return toLatin1Range(bytes, 0, length);
    }

    public static String toLatin1Range(byte[] data, int offset, int length) {
        String result = null;
        if (data == null || data.length == 0) {
            return null;
        }
        // Rejects a range that runs past the end: for 5 bytes, offset 3 and length 3 leave only 2
        // bytes, so null is returned.
        if (offset < 0 || length <= 0 || offset >= data.length || data.length - offset < length) {
            return null;
        }
        byte[] subArray = new byte[length];
        System.arraycopy(data, offset, subArray, 0, length);
        try {
            result = new String(subArray, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }
}
