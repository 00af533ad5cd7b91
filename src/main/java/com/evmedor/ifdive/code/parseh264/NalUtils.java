/*
 * Static byte helpers: start-code tests at an offset, conversions between int and four-byte arrays
 * in both byte orders, and filling an array with one value.
 */
package com.evmedor.ifdive.code.parseh264;

public class NalUtils {

    //是否为start code(0x000001)
    public static int isStartCode3At(byte[] data, int offset){
        // Returns 1 or 0 rather than a boolean; the caller must leave three bytes from offset, or
        // the array access throws.
        return (data[offset + 0] == 0x00&&
                data[offset + 1] == 0x00&&
                data[offset + 2] == 0x01)? 1:0;
    }

    //是否为start code(0x00000001)
    public static int isStartCode4At(byte[] data, int offset){
        // Needs four readable bytes starting at offset.
        return (data[offset + 0] == 0x00&&
                data[offset + 1] == 0x00&&
                data[offset + 2] == 0x00&&
                data[offset + 3] == 0x01)? 1:0;
    }

    //转化bytes为int
    public static int bigEndianBytesToInt(byte[] data) {
        // Reads only the first four bytes, and masks each one first so sign extension cannot set
        // high bits. For example, {0x00,0x00,0x01,0x02} gives 258 and {0xFF,0,0,0} gives
        // -16777216.
        return (toUnsigned(data[0]) << 24)
                | (toUnsigned(data[1]) << 16)
                | (toUnsigned(data[2]) << 8)
                | (toUnsigned(data[3]));
    }

    public static int toUnsigned(byte value){
        // Without the mask, (byte)0xFF would widen to -1; with it, the result is 255.
        return value & 0xff;
    }

    //int转化为BigEndian方式bytes
    public static byte[] intToBigEndianBytes(int value) {
        byte[] result = new byte[4];
        // Inverse of bigEndianBytesToInt: 258 gives {0,0,1,2}.
        result[0] = (byte)((value >> 24) & 0xFF);
        result[1] = (byte)((value >> 16) & 0xFF);
        result[2] = (byte)((value >> 8) & 0xFF);
        result[3] = (byte)(value & 0xFF);
        return result;
    }

    //int转化为LittleEndian方式bytes
    public static byte[] intToLittleEndianBytes( int num)
    {
        byte[] bytes = new byte[4];
        int len = bytes.length;
        for (int i = 0; i < len; i++)
        {
            // Each pass takes the low byte and then shifts. For example, 258 gives {2,1,0,0}. For
            // negative values the arithmetic shift still yields each byte correctly, so -1 gives
            // four 0xFF bytes.
            bytes[i] = new Integer(num & 0xff).byteValue();//将最低位保存在最低位
            num = num >> 8;//向右移8位
        }
        return bytes;
    }

    //填充数据
    public static void fillBytes(byte[] data, int value, int length)
    {
        // Writes the low 8 bits of value into the first length slots; a length above data.length
        // throws.
        for (int i = 0; i < length; i++) {
            data[i] = (byte) value;
        }
    }
}
