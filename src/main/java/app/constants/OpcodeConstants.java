/*
 * Collects int constants of two kinds: ones named by mnemonic, such as BIPUSH and GOTO_W, and ones
 * named VALUE_ followed by their own decimal value. All of them are plain ints, so several equal
 * constants in the other classes here, such as GOTO_W and CodeTable.VALUE_200, which are both 200.
 * Two equal constants cannot both label cases of one switch, because that fails to compile.
 */
package app.constants;

public class OpcodeConstants {
    /**
     * The VALUE_ constants from 182 to 252 fit in one unsigned byte, but those from VALUE_300 on
     * do not. The largest, VALUE_42427, still fits in an unsigned 16-bit value, whose top is
     * 65535.
     */
    public static final int VALUE_182 = 182;
    public static final int VALUE_183 = 183;
    public static final int VALUE_184 = 184;
    public static final int VALUE_185 = 185;

    public static final int VALUE_189 = 189;
    public static final int VALUE_190 = 190;
    public static final int VALUE_191 = 191;

    /**
     * GOTO_W and JSR_W hold 200 and 201, the same numbers as CodeTable.VALUE_200 and VALUE_201,
     * but this class has no VALUE_200 or VALUE_201 of its own.
     */
    public static final int GOTO_W = 200;
    public static final int JSR_W = 201;
    public static final int VALUE_202 = 202;
    public static final int VALUE_203 = 203;
    public static final int VALUE_204 = 204;
    public static final int VALUE_205 = 205;
    public static final int VALUE_206 = 206;
    public static final int VALUE_207 = 207;
    public static final int VALUE_208 = 208;
    public static final int VALUE_209 = 209;
    public static final int VALUE_210 = 210;
    public static final int VALUE_211 = 211;
    public static final int VALUE_212 = 212;

    public static final int VALUE_220 = 220;
    public static final int VALUE_221 = 221;
    public static final int VALUE_222 = 222;

    public static final int VALUE_240 = 240;
    public static final int VALUE_241 = 241;
    public static final int VALUE_242 = 242;

    public static final int VALUE_245 = 245;
    public static final int VALUE_246 = 246;

    public static final int VALUE_252 = 252;
    public static final int VALUE_300 = 300;
    public static final int VALUE_400 = 400;
    public static final int VALUE_410 = 410;
    public static final int VALUE_500 = 500;
    public static final int VALUE_520 = 520;
    public static final int VALUE_2000 = 2000;
    public static final int VALUE_2001 = 2001;
    public static final int VALUE_2500 = 2500;
    public static final int VALUE_2501 = 2501;
    public static final int VALUE_2800 = 2800;
    public static final int VALUE_30001 = 30001;
    public static final int VALUE_30002 = 30002;
    public static final int VALUE_42424 = 42424;
    public static final int VALUE_42425 = 42425;
    public static final int VALUE_42426 = 42426;
    public static final int VALUE_42427 = 42427;

    /**
     * The mnemonic-named group is listed by rising value from 16 to 181, with gaps such as 23 to
     * 29 and 32 to 79, so its numbers are not consecutive.
     */
    public static final int BIPUSH = 16;
    public static final int SIPUSH = 17;
    public static final int LDC = 18;
    public static final int LDC_W = 19;
    public static final int LDC2_W = 20;
    public static final int ILOAD = 21;
    public static final int LLOAD = 22;
    public static final int LLOAD_0 = 30;
    public static final int LLOAD_1 = 31;
    public static final int IASTORE = 80;
    public static final int LASTORE = 81;
    public static final int FASTORE = 82;
    public static final int DASTORE = 83;
    public static final int DUP2 = 92;
    public static final int SWAP = 95;
    public static final int IREM = 112;
    public static final int LREM = 113;
    public static final int FREM = 114;
    public static final int DREM = 115;
    public static final int IF_ICMPEQ = 159;
    public static final int ARETURN = 176;
    public static final int RETURN = 177;
    public static final int GETSTATIC = 178;
    public static final int PUTSTATIC = 179;
    public static final int GETFIELD = 180;
    public static final int PUTFIELD = 181;
}
