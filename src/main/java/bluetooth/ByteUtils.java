/*
 * Converts between Java primitives and byte arrays, mostly big-endian, with one little-endian
 * helper for unsigned 16-bit values. It also formats bytes as hex or binary text and linearly maps
 * a value between two ranges. The float and double conversions go through the int and long ones,
 * so a value written by floatToBytes or doubleToBytes reads back through bytesToFloat or
 * bytesToDouble.
 */
package bluetooth;

import java.util.Arrays;

/**
 * Byte utils class
 * cast int value  to byte  or  byte[] to int
 **/

@SuppressWarnings("WeakerAccess")
public class ByteUtils {
    private ByteUtils(){}
    public static String intToBinaryString(int constant){
        byte[] values=intToBytes(constant);
        return bytesToBinaryString(values);
    }
    public static void printBooleans(String[] vals){
        for(String val:vals){
            System.out.println(val);
        }
    }
    /**
     * @param values  bytes in big endian
     */
    public static int bytesToInt(byte... values) {
        // A 2-byte array is read as a 16-bit value; any other length reads its first four bytes as
        // a 32-bit value. Masking each shifted byte stops sign extension, so {0xFF, 0x01} gives
        // 65281 instead of a negative number.
        int re;
        if(values.length==2)
            re=(int) ((values[0]<<8) & (255<<8)
                    | values[1] & 255);
        else
            re=(int) ((values[0]<<24) & (255<<24)
                    | (values[1]<<16)& (255<<16)
                    | (values[2]<<8)& (255<<8)
                    | values[3] & 255);
        return re;
    }

    public static  byte[] shortToBytes(@SuppressWarnings("SameParameterValue") short s){
        // Big-endian: the high byte comes first, so 0x1234 gives {0x12, 0x34}.
        return new byte[]{(byte) (s >>> 8), (byte) (s&255)};
    }

    public static  byte[] intToBytes(int v){
        // Big-endian order, matching bytesToInt and bytesToIntAt.
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) (v&255)};
    }

    public static int bytesToIntAt(byte[] values,int start){
        // Reads four big-endian bytes from start to start+3; the array must have at least start+4
        // entries.
        return (int) ((values[start]<<24) & (255<<24)
                | (values[start+1]<<16)& (255<<16)
                | (values[start+2]<<8)& (255<<8)
                | values[start+3] & 255);
    }

    public static short bytesToShort(byte... bytes){
        // Only the first two bytes are read, big-endian, and the result is cast to a signed short,
        // so {0xFF, 0xFF} gives -1.
        return (short) (   (bytes[0] & 255)<<8 & (255<<8)
                | bytes[1]& (short) 255  &(short) 255
        );
    }
    public static long bytesToLong(byte[] result){
        // Reads the first eight bytes, big-endian; each byte is widened to long before shifting so
        // shifts of 32 bits or more keep their bits.
        return ((long) result[0] << 56) & ((long) 255 << 56)
                | ((long) result[1] << 48) & ((long) 255 << 48)
                | ((long) result[2] << 40) & ((long) 255 << 40)
                | ((long) result[3] << 32) & ((long) 255 << 32)
                | ((long) result[4] << 24) & ((long) 255 << 24)
                | ((long) result[5] << 16) & ((long) 255 << 16)
                | ((long) result[6] << 8) & ((long) 255 << 8)
                | (long) result[7] & (long) 255;

    }
    public static double bytesToDouble(byte[] bytes) {
        return Double.longBitsToDouble(ByteUtils.bytesToLong(bytes));
    }
    public static float bytesToFloat(byte[] bytes) {
        // Needs a 4-byte array, because a 2-byte array would be read by bytesToInt as a 16-bit
        // value.
        return Float.intBitsToFloat(ByteUtils.bytesToInt(bytes));
    }
    public static int unsignedByte(byte value){

        // & 0xFF保证了会向高bit位补0
        return value & 0xFF;
    }
    public static String bytesToHexString(byte... bytes ){
        return bytesToHexRange(bytes,0,bytes.length);
    }
    public static byte[]stringToBytes(String str, int len){
        // Encodes with the platform default charset, then pads with zero bytes or truncates to
        // exactly len bytes.
        return Arrays.copyOf(str.getBytes(),len);
    }
    /**
     * 把两个字节按小端组合为一个无符号的2字节值，(&0xff) 去掉字节的符号位
     */
    public static int combineLittleEndian(byte low,byte high){
        /*
        * Java byte值的范围-128 到 127，要把其0xff的值灌入或运算那么就要转化为整型以保存
        * */
        return ( high & 0xff)*256+(low & 0xff);
    }
    /**
     * @return 字节不足2个时返回 -1
     */
    @SuppressWarnings("UnusedReturnValue")
    public static int bytesToUnsignedShort(byte[] bytes ) {
        // -1 can never come from a real value, because combined values are never negative.
        if(bytes==null||bytes.length<2){
            return -1;
        }
        return combineLittleEndian(bytes[0],bytes[1]);
    }

    /**
     *
     * @param end exclude
     */
    public static String bytesToHexRange(byte[] bytes ,int start,int end){
        // Each byte becomes two lowercase hex digits and a trailing space, so {0x0A, 0xFF} gives
        // "0a ff ".
        StringBuilder sb=new StringBuilder();
        for(int i=start;i<end;i++){
            if (((bytes[i]) & 0xff) < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(bytes[i]&0xff));
            sb.append(" ");
        }
        return sb.toString();
    }

    public static String byteToBinary(byte b) {
        // OR-ing in 0x100 guarantees at least nine digits, so leading zeros survive. A negative
        // byte sign-extends to 32 ones, and the last eight digits are still the byte's bits: 5
        // gives "00000101" and -1 gives "11111111".
        String stringBinary = Integer.toBinaryString(b | 0x100);
        int len=stringBinary.length();
        return stringBinary.substring(len-8,len);
    }

    public static String bytesToBinaryString( byte... bytes) {
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<bytes.length;i++){
            sb.append(ByteUtils.byteToBinary(bytes[i]));
            sb.append(" ");
        }
        return sb.toString();
    }

    public static byte[] charToBytes(char val){
        byte[]bytes=new byte[2];
        // Big-endian, the high byte first, matching bytesToChar.
        bytes[0]=(byte) (val>>>8);
        bytes[1]=(byte) val;
        return bytes;
    }
    public static char bytesToChar(byte[] bytes){
        char re=(char) ((bytes[0]<<8) & (255<<8)
                | bytes[1] & 255);
        return re;
    }

    public static byte[] floatToBytes(float va){
        return ByteUtils.intToBytes(Float.floatToIntBits(va));
    }
    public static byte[] doubleToBytes(double data) {
        return ByteUtils.longToBytes(Double.doubleToLongBits(data));
    }


    public static byte[] longToBytes(long v){
        return new byte[]{(byte) (v >>> 56), (byte) (v >>> 48),
                (byte) (v >>> 40),(byte) (v >>> 32),
                (byte) (v >>> 24), (byte) (v >>> 16),
                (byte) (v >>> 8), (byte) v};
    }

    public static double interpolate(double value,double out1,double out2,double in1,double in2){
        double result;
        // Values outside [in1, in2] are clamped to out1 or out2. When the input range is a single
        // point, the midpoint of the outputs is returned to avoid dividing by zero.
        if(value<in1)
            return out1;
        if(value>in2)
            return out2;
        if(in1==in2)
            return (out2-out1)/2.0+out1;
        // Example: value 5 with inputs 0..10 and outputs 0..100 gives 0 + 100 * 5 / 10 = 50.
        result=(out1+(out2-out1)*(value-in1)/(in2-in1));
        return result;
    }
}
