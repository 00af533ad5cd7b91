/*
 * Holds named int constants whose names give each value in decimal while the literals are written
 * in hex, such as VALUE_250 = 0xfa. Every value here fits in one unsigned byte, 0 to 255.
 */
package app.constants;

public class CodeTable {
    /**
     * These are static final ints with constant initializers, so they are compile-time constants
     * copied into the code that reads them. A changed value takes effect there only after that
     * code is recompiled.
     */
    public static final int VALUE_250 = 0xfa;
    public static final int VALUE_251 = 0xfb;

    public static final int VALUE_0 = 0x00;
    public static final int VALUE_100 = 0x64;
    public static final int VALUE_140 = 0x8c;
    public static final int VALUE_141 = 0x8D;
    public static final int VALUE_142 = 0x8E;
    public static final int VALUE_143 = 0x8F;
    public static final int VALUE_144 = 0x90;
    public static final int VALUE_145 = 0x91;
    public static final int VALUE_146 = 0x92;
    public static final int VALUE_147 = 0x93;
    public static final int VALUE_148 = 0x94;
    public static final int VALUE_149 = 0x95;
    public static final int VALUE_150 = 0x96;
    public static final int VALUE_151 = 0x97;
    public static final int VALUE_152 = 0x98;
    public static final int VALUE_153 = 0x99;
    public static final int VALUE_154 = 0x9a;



    public static final int VALUE_180 = 0xb4;


    public static final int VALUE_190 = 0xbe;


    public static final int VALUE_195 = 0xc3;


    public static final int VALUE_200 = 0xc8;
    public static final int VALUE_201 = 0xc9;

    public static final int VALUE_202 = 0xca;
    public static final int VALUE_220 = 0xdc;
    public static final int VALUE_240 = 0xf0;
    public static final int VALUE_241 = 0xf1;
}
