/*
 * Static helpers that convert between byte arrays and numbers or hex text, and decode fixed-layout
 * reply headers and item lists into beans. No state is shared between calls; each method works
 * only on its arguments. Both header parsers read little-endian shorts through readShortAt and
 * big-endian ints through readBigEndianIntAt at fixed offsets, while parseInfoItems reads
 * little-endian ints through readLittleEndianIntAt. Apart from readLittleEndianIntChecked and the
 * length guard in readShortAt, the readers do not check bounds, so callers must supply enough
 * bytes.
 */
package app.protocol;

import com.evmedor.docking_station.PeriphType;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.docking_station.bean.ReackBaseBean;
import com.evmedor.docking_station.bean.ReackBaseHaveNumBean;

import java.util.ArrayList;

public class ByteUtils {

    /**
     * 将byte数组转换为16进制字符串
     * @param b 输入数据
     * @return String 16进制字符串
     */
    public static String toHex(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF keeps negative bytes from sign-extending, and single digits get a
            // leading zero, so {0x0A, (byte) 0xFF} gives "0aff" and an empty array gives "".
            String s = Integer.toHexString(b[i] & 0xFF);
            if (s.length() == 1) {
                buffer.append("0");
            }
            buffer.append(s);
        }
        return buffer.toString();
    }

    public static short[] toShortArray(byte[] src) {
        if (src == null) return null;
        // Pairs are read low byte first, so {0x34, 0x12} becomes 0x1234; an odd trailing byte is
        // dropped because count rounds down.
        int count = src.length / 2;
        short[] dest = new short[count];
        for (int i = 0; i < count; i++) {
            int accumulator = src[i * 2] & 0xFF;
            accumulator |= ((src[(i * 2) + 1] & 0xFF) << 8 );
            dest[i] = (short) accumulator;
        }
        return dest;
    }

    /**
     * @param data src
     * @param index 位置
     * @return 读取的short值
     */
    public static short readShortAt(byte[] data, int index){
        // Null or arrays shorter than two bytes yield 0 instead of throwing.
        if(data == null){
            return 0;
        }

        if(data.length < 2) {
            return 0;
        }

        byte[] bytes = new byte[2];
        bytes[0] = data[index];
        // When index is the last byte, that byte fills both halves, so a trailing 0x05 reads as
        // 0x0505; otherwise {0x01, 0x02} at index 0 reads little-endian as 0x0201 = 513.
        if(data.length - 1 == index) { //防止防止通知的队列越界
            bytes[1] = data[index ];
        }else {
            bytes[1] = data[index + 1];
        }

        return bytesToShort(bytes,false);
    }

    public static int readBigEndianInt(byte[] data){
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Byte i is shifted by (3 - i) * 8, so the first byte lands in the top 8 bits; {0x00,
            // 0x00, 0x01, 0x00} gives 256.
            int multiplier = (4 - 1 - i) * 8;
            value += (data[i]  & 0x000000FF) << multiplier;
        }
        return value;
    }

    public static int readLittleEndianIntChecked(byte[] data,int index){

        // Returns -1 when fewer than four bytes remain from index; the bytes FF FF FF FF also
        // decode to -1.
        if(data.length < index + 4) {
            return  -1;
        }

        int value2 = 0;
        value2 |= (data[index + 3] & 0xFF) << 24;
        value2 |= (data[index + 2] & 0xFF) << 16;
        value2 |= (data[index + 1] & 0xFF) << 8;
        value2 |= (data[index] & 0xFF);

        return value2;
    }


    public static ReackBaseBean parseReackBase(byte[] data){
        ReackBaseBean base = new ReackBaseBean();
        // Header layout: little-endian shorts at 1, 3, 9, 11, 13 and 15, and a big-endian sequence
        // number at 4..7; bytes 0 and 8 are not read.
        base.setProtocol_id(ByteUtils.readShortAt(data,1));
        base.setReserved(ByteUtils.readShortAt(data,3));
        base.setSeqno(ByteUtils.readBigEndianIntAt(data,4));
        base.setMsg_id(ByteUtils.readShortAt(data,9));
        base.setLen(ByteUtils.readShortAt(data,11));
        base.setAck_msgid(ByteUtils.readShortAt(data,13));
        base.setErrorcode(ByteUtils.readShortAt(data,15));
        // Only messages longer than 16 bytes carry the peripheral type and physical number, read
        // big-endian at 16 and 20.
        if (data.length > 16) {
            base.setPeriphType(ByteUtils.readBigEndianIntAt(data, 16));
            base.setPhyNo(ByteUtils.readBigEndianIntAt(data, 20));
        }

        return base;
    }

    public static ReackBaseHaveNumBean parseReackBaseWithNum(byte[] data){
        ReackBaseHaveNumBean base = new ReackBaseHaveNumBean();
        base.setProtocol_id(ByteUtils.readShortAt(data,1));
        base.setReserved(ByteUtils.readShortAt(data,3));
        base.setSeqno(ByteUtils.readBigEndianIntAt(data,4));
        base.setMsg_id(ByteUtils.readShortAt(data,9));
        base.setLen(ByteUtils.readShortAt(data,11));
        base.setAck_msgid(ByteUtils.readShortAt(data,13));
        base.setErrorcode(ByteUtils.readShortAt(data,15));
        // Same header as parseReackBase, but bytes 16..19 are skipped and the three extra ints
        // start at 20, read only when the data is longer than 20 bytes.
        if (data.length > 20) {
            base.setPeriphType(ByteUtils.readBigEndianIntAt(data, 20));
            base.setPhyNo(ByteUtils.readBigEndianIntAt(data, 24));
            base.setSubType(ByteUtils.readBigEndianIntAt(data, 28));
        }

        return base;
    }

    public static int readBigEndianIntAt(byte[] data, int index){
        int value = 0;
        // Most significant byte first: {0x00, 0x00, 0x01, 0x02} gives 258.
        value |= (data[index] & 0xFF) << 24;
        value |= (data[index + 1] & 0xFF) << 16;
        value |= (data[index + 2] & 0xFF) << 8;
        value |= (data[index + 3] & 0xFF);
        return value;
    }

    public static int readLittleEndianIntAt(byte[] data, int index){
        int value = 0;
        // Least significant byte first: the same bytes {0x00, 0x00, 0x01, 0x02} give 0x02010000.
        value |= (data[index] & 0xFF);
        value |= (data[index + 1] & 0xFF) << 8;
        value |= (data[index + 2] & 0xFF) << 16;
        value |= (data[index + 3] & 0xFF) << 24;
        return value;
    }

    public static int readBigEndianIntReversed(byte[] data, final int firstByteIndex) {
        // 1. 第一步：按正常顺序读取4个字节
        byte[] originalBytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            originalBytes[i] = data[firstByteIndex + i];
        }

        // 2. 第二步：将字节数组反序
        byte[] reversedBytes = new byte[4];
        // Reversing the bytes and then assembling them little-endian cancels out, so the result
        // equals readBigEndianIntAt(data, firstByteIndex).
        for (int i = 0; i < 4; i++) {
            reversedBytes[i] = originalBytes[3 - i];
        }

        int value = 0;
        value |= (reversedBytes[0] & 0xFF);
        value |= (reversedBytes[1] & 0xFF) << 8;
        value |= (reversedBytes[2] & 0xFF) << 16;
        value |= (reversedBytes[3] & 0xFF) << 24;
        return value;
    }


    //扩展坞查询报文解析
    public static ArrayList<InfoItemBean> parseInfoItems(byte[] data){  // 数据从 0x0050 开始

        ArrayList<InfoItemBean> beanList = new ArrayList<>();
        // data[80] is the item count, read as a signed byte, so values above 127 give no items.
        // Records start at each multiple of 16 from 80, with four little-endian ints at +4, +8,
        // +12 and +16, and need i + 20 <= length. Example: count 2 and length 120 read records at
        // 80 and 96, then stop. Data of 80 bytes or fewer gives an empty list.
        for (int i = 80; i < data.length ; i++) {
            if (i % 16 == 0 && beanList.size() < data[80] && i + 20 <= data.length) {
                InfoItemBean bean = new InfoItemBean();
                //phyno
                bean.setPhyno(ByteUtils.readLittleEndianIntAt(data, i + 4));
                //type
                int periph_type = ByteUtils.readLittleEndianIntAt(data, i + 8);
                bean.setPeriph_type(PeriphType.Companion.fromValue(periph_type));
                //subtype
                int subType_value = ByteUtils.readLittleEndianIntAt(data, i + 12);
                bean.setSubtype(subType_value);
                // port
                bean.setPort(ByteUtils.readLittleEndianIntAt(data, i + 16));
                beanList.add(bean);

                new StringBuilder()
                        .append("扩展坞-----> onDockingStatusUpdate 位数 ")
                        .append(i + 12)
                        .append("  ")
                        .append(ByteUtils.readLittleEndianIntAt(data, i + 12));

                new StringBuilder()
                        .append("扩展坞-----> onDockingStatusUpdate 位数 ")
                        .append(bean.toString());

            }
        }

        new StringBuilder()
                .append("totallist.size ").append(beanList.size());

        return beanList;
    }


    public static short readLittleEndianShort(byte[] data){
        int value = 0;
        // The high byte is not masked, but the cast to short drops any sign bits above bit 15. The
        // low byte must be masked or it would overwrite the high byte: {0x34, 0x12} gives 0x1234.
        value |= (data[1] << 8);    // 高8位
        value |= (data[0] & 0xFF);  // 低8位

        return (short) value;
    }


    /**
     * 将byte数组转换为short
     */
    public static short bytesToShort(byte[] bytes, boolean isBigEndian) {
        short result = 0;
        if (bytes == null) {
            throw new IllegalArgumentException("byte array is null!");
        }
        // Accepts 0 to 2 bytes; an empty array gives 0.
        if (bytes.length > 2) {
            throw new IllegalArgumentException("byte array size > 2 !");
        }


        // Big-endian shifts bytes in from the first, little-endian from the last: {0x01, 0x02}
        // gives 258 big-endian and 513 little-endian.
        if (isBigEndian) {
            // 大端
            for (int  i = 0; i < bytes.length; i ++) {
                result  = (short) (result << 8);
                result |= ((bytes[i] & 0xff));
            }
        } else {
            // 小端
            for (int  i = bytes.length - 1; i >= 0; i --) {
                result  = (short) (result << 8);
                result |= ((bytes[i] & 0xff));
            }
        }

        return result;
    }

    /**
     * 拼接byte数组
     */
    public static byte[] concatBytes(byte[]... bytes) {
        byte[] result = null;
        // Two passes: sum the lengths to size the result exactly, then copy each array in argument
        // order. No arguments give an empty array; a null element throws.
        int totalSize = 0;
        for (byte[] p : bytes) {
            totalSize += p.length;
        }

        result = new byte[totalSize];

        int currIndex = 0;
        for (byte[] p : bytes) {
            System.arraycopy(p, 0, result, currIndex, p.length);
            currIndex += p.length;
        }

        return result;
    }

    /**
     * short转byte数组
     */
    public static byte[] shortToBytes(short s) {
        byte[] result = new byte[2];
        for (int  i = 0; i < result.length; i ++) {
            // Writes big-endian: 0x1234 gives {0x12, 0x34}. The & 0xff keeps only the wanted byte
            // after the short is widened to int.
            result[i] = (byte) ((s >>> (8 * (result.length - 1 - i))) & 0xff);
        }
        return result;
    }


    /**
     * 将字节数组转为16进制字符串
     */
    public static String toHexString(byte[] bytes){
        // Produces the same text as toHex, built byte by byte through byteToHex.
        StringBuffer sb = new StringBuffer();
        for(int i=0; i<bytes.length; i++){
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();

    }



    /**
     * Two lowercase hex digits per byte: (byte) 0x05 gives "05" and (byte) 0xAB gives "ab".
     */
    public static String byteToHex( byte b){
        String str = Integer.toHexString(b & 0xFF);
        if(str.length() == 1){
            return "0" + str;
        }
        return str;

    }

    /**
     * 将int转换为前两个字节的byte数组
     */
    public static byte[] intToHighBytes(int i) {
        byte[] arr = new byte[2];
        // Keeps only the top 16 bits: 0x12345678 gives {0x12, 0x34}.
        arr[0] = (byte) ((i >> 24) & 0xFF);
        arr[1] = (byte) ((i >> 16) & 0xFF);

        return arr;
    }

    public static byte[] intToBytes(int i) {
        byte[] arr = new byte[4];
        // Big-endian, the inverse of readBigEndianIntAt: 258 gives {0, 0, 1, 2}.
        arr[0] = (byte) ((i >> 24) & 0xFF);
        arr[1] = (byte) ((i >> 16) & 0xFF);
        arr[2] = (byte) ((i >> 8) & 0xFF);
        arr[3] = (byte) (i & 0xFF);

        return arr;
    }


}
