/*
 * Translates raw integer key codes into the app's logical key values through two independent
 * tables: mapKeyCodeSet1, which is small, and mapKeyCodeSet2, which is large. Each method is a
 * single switch. A listed input yields one KEY_ constant, and anything else yields KEY_INVALID
 * (-999) after a call to Log2.log. The class holds no state, so both methods give the same result
 * for the same input every time, whatever order they are called in. The two tables do not agree on
 * shared inputs, and within one table several inputs can share an output.
 */
package app.controller;

import bluetooth.Log2;

/**
 * KeyCode码与逻辑码值映射工具
 */
public class KeyCodeMapper {
    /**
     * Private, so the class is used only through its static members and nothing creates an
     * instance.
     */
    private KeyCodeMapper() {
    }

    /**
     * Every KEY_ constant holds the number in its own name, and KEY_MINUS_n holds -n, so a result
     * can be compared with these names or used as a plain int; the subtraction branch in
     * mapKeyCodeSet2 depends on this. KEY_24 to KEY_33 come only from mapKeyCodeSet2 inputs 101 to
     * 110, and KEY_23 only from input 21.
     */
    public static final int KEY_23 = 23;
    public static final int KEY_24 = 24;
    public static final int KEY_25 = 25;
    public static final int KEY_26 = 26;
    public static final int KEY_27 = 27;
    public static final int KEY_28 = 28;
    public static final int KEY_29 = 29;
    public static final int KEY_30 = 30;
    public static final int KEY_31 = 31;
    public static final int KEY_32 = 32;
    public static final int KEY_33 = 33;
    /**
     * KEY_47 to KEY_64 are the outputs of mapKeyCodeSet2 for inputs 200 to 217, each reached
     * exactly once. KEY_62 to KEY_64 are declared further down but come from the same inputs: 212,
     * 211 and 214.
     */
    public static final int KEY_47 = 47;
    public static final int KEY_48 = 48;
    public static final int KEY_49 = 49;
    public static final int KEY_50 = 50;
    public static final int KEY_51 = 51;
    public static final int KEY_52 = 52;
    public static final int KEY_53 = 53;
    public static final int KEY_54 = 54;
    public static final int KEY_55 = 55;
    public static final int KEY_56 = 56;
    public static final int KEY_57 = 57;
    public static final int KEY_58 = 58;
    public static final int KEY_59 = 59;
    public static final int KEY_60 = 60;
    public static final int KEY_61 = 61;

    /**
     * These share the values 0 and 1 with KEY_0 and KEY_1, so an int holding 0 or 1 cannot show
     * which name it came from; neither mapper returns a CODE_ constant by name.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    //未被解析到的keycode
    public static final int KEY_INVALID = -999;
    /**
     * mapKeyCodeSet2 gives KEY_0 to KEY_23 for inputs 0 to 23, and again for the 508 to 523, 600
     * to 610 and 617 to 625 groups. Input and output are different number spaces: input 0 gives
     * KEY_10, not KEY_0. Apart from KEY_MINUS_2, mapKeyCodeSet1 draws its outputs only from KEY_4
     * to KEY_15.
     */
    public static final int KEY_0 = 0;
    public static final int KEY_1 = 1;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;
    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int KEY_8 = 8;
    public static final int KEY_9 = 9;
    public static final int KEY_10 = 10;
    public static final int KEY_11 = 11;
    public static final int KEY_12 = 12;
    public static final int KEY_13 = 13;
    public static final int KEY_14 = 14;
    public static final int KEY_15 = 15;
    public static final int KEY_16 = 16;
    public static final int KEY_17 = 17;
    public static final int KEY_18 = 18;
    public static final int KEY_19 = 19;
    public static final int KEY_20 = 20;
    public static final int KEY_21 = 21;
    public static final int KEY_22 = 22;


    /**
     * The constants are laid out in rows that pair values from separate ranges; the layout is the
     * only link, and neither mapper ever combines two constants of one row.
     */
    public static final int KEY_88 = 88;
    public static final int KEY_140 = 140;
    /**
     * Negative results -1 to -4 are ordinary mapped values, not failures. mapKeyCodeSet2 returns
     * them for 33 to 36 and for 601, 602, 617 and 619, and only KEY_INVALID (-999) marks an
     * unknown code. Callers must compare with KEY_INVALID instead of treating every negative
     * result as an error.
     */
    public static final int KEY_MINUS_3 = -3;

    public static final int KEY_89 = 89;
    public static final int KEY_141 = 141;
    public static final int KEY_MINUS_4 = -4;

    public static final int KEY_90 = 90;
    /**
     * KEY_139 to KEY_142 come from a descending run of inputs: 379 gives KEY_142 and 382 gives
     * KEY_139.
     */
    public static final int KEY_142 = 142;

    public static final int KEY_91 = 91;
    public static final int KEY_143 = 143;

    public static final int KEY_92 = 92;
    /**
     * KEY_144 to KEY_152 come from inputs 370 to 378 in the same order, each being the input minus
     * 226 (370 - 226 = 144), though every case is written out one by one rather than computed.
     */
    public static final int KEY_144 = 144;

    public static final int KEY_93 = 93;
    public static final int KEY_145 = 145;

    public static final int KEY_94 = 94;
    public static final int KEY_146 = 146;

    /**
     * Several outputs in this range have two sources in mapKeyCodeSet2: KEY_95 comes from 308 and
     * 658, and KEY_93 from 320 and 660. A result therefore cannot be traced back to a single
     * input.
     */
    public static final int KEY_95 = 95;
    public static final int KEY_147 = 147;

    public static final int KEY_96 = 96;
    public static final int KEY_148 = 148;

    public static final int KEY_97 = 97;
    public static final int KEY_149 = 149;

    public static final int KEY_98 = 98;
    public static final int KEY_150 = 150;

    public static final int KEY_99 = 99;
    public static final int KEY_151 = 151;

    public static final int KEY_100 = 100;
    public static final int KEY_152 = 152;

    public static final int KEY_101 = 101;
    /**
     * KEY_153 to KEY_157 come from 383 to 387 in order, while 388 drops back to KEY_143.
     */
    public static final int KEY_153 = 153;

    public static final int KEY_102 = 102;
    public static final int KEY_154 = 154;

    public static final int KEY_103 = 103;
    public static final int KEY_155 = 155;

    public static final int KEY_104 = 104;
    public static final int KEY_156 = 156;

    public static final int KEY_105 = 105;
    public static final int KEY_157 = 157;

    public static final int KEY_106 = 106;
    /**
     * Inputs 389 to 397 map in three blocks of three, with the blocks in reverse order: 389 to 391
     * give KEY_164 to KEY_166, 392 to 394 give KEY_161 to KEY_163, and 395 to 397 give KEY_158 to
     * KEY_160. After that, 398 and 399 continue at KEY_167 and KEY_168.
     */
    public static final int KEY_158 = 158;

    public static final int KEY_107 = 107;
    public static final int KEY_159 = 159;

    public static final int KEY_108 = 108;
    public static final int KEY_160 = 160;

    public static final int KEY_109 = 109;
    public static final int KEY_161 = 161;

    /**
     * KEY_110 and KEY_111 each have two sources: 309 and 650 for KEY_110, and 310 and 651 for
     * KEY_111.
     */
    public static final int KEY_110 = 110;
    public static final int KEY_162 = 162;

    public static final int KEY_111 = 111;
    public static final int KEY_163 = 163;

    public static final int KEY_112 = 112;
    public static final int KEY_164 = 164;

    public static final int KEY_113 = 113;
    public static final int KEY_165 = 165;

    public static final int KEY_62 = 62;
    public static final int KEY_114 = 114;
    public static final int KEY_166 = 166;

    public static final int KEY_63 = 63;
    public static final int KEY_115 = 115;
    public static final int KEY_167 = 167;

    public static final int KEY_64 = 64;
    public static final int KEY_116 = 116;
    public static final int KEY_168 = 168;

    public static final int KEY_65 = 65;
    public static final int KEY_117 = 117;
    /**
     * No mapper names KEY_210 to KEY_226. mapKeyCodeSet2 produces their values by subtracting 490
     * from inputs 700 to 716, so renumbering any of these constants without changing that
     * subtraction would break the match.
     */
    public static final int KEY_210 = 210;

    public static final int KEY_66 = 66;
    public static final int KEY_118 = 118;
    public static final int KEY_211 = 211;

    public static final int KEY_67 = 67;
    public static final int KEY_119 = 119;
    public static final int KEY_212 = 212;

    public static final int KEY_68 = 68;
    public static final int KEY_120 = 120;
    public static final int KEY_213 = 213;

    public static final int KEY_69 = 69;
    public static final int KEY_121 = 121;
    public static final int KEY_214 = 214;

    public static final int KEY_70 = 70;
    public static final int KEY_122 = 122;
    public static final int KEY_215 = 215;

    public static final int KEY_71 = 71;
    public static final int KEY_123 = 123;
    public static final int KEY_216 = 216;

    public static final int KEY_72 = 72;
    public static final int KEY_124 = 124;
    public static final int KEY_217 = 217;

    public static final int KEY_73 = 73;
    public static final int KEY_125 = 125;
    public static final int KEY_218 = 218;

    public static final int KEY_74 = 74;
    public static final int KEY_126 = 126;
    public static final int KEY_219 = 219;

    public static final int KEY_75 = 75;
    /**
     * KEY_127 to KEY_129 come from 354 to 356 in order.
     */
    public static final int KEY_127 = 127;
    public static final int KEY_220 = 220;

    public static final int KEY_76 = 76;
    public static final int KEY_128 = 128;
    public static final int KEY_221 = 221;

    public static final int KEY_77 = 77;
    public static final int KEY_129 = 129;
    public static final int KEY_222 = 222;

    public static final int KEY_78 = 78;
    public static final int KEY_130 = 130;
    public static final int KEY_223 = 223;

    public static final int KEY_79 = 79;
    public static final int KEY_131 = 131;
    public static final int KEY_224 = 224;

    public static final int KEY_80 = 80;
    public static final int KEY_132 = 132;
    public static final int KEY_225 = 225;

    public static final int KEY_81 = 81;
    public static final int KEY_133 = 133;
    public static final int KEY_226 = 226;

    /**
     * KEY_200 to KEY_203 come from 517, 516, 525 and 526. Note that 516 gives KEY_201 and 517
     * gives KEY_200, the reverse of input order.
     */
    public static final int KEY_82 = 82;
    public static final int KEY_134 = 134;
    public static final int KEY_200 = 200;

    public static final int KEY_83 = 83;
    public static final int KEY_135 = 135;
    public static final int KEY_201 = 201;

    public static final int KEY_84 = 84;
    public static final int KEY_136 = 136;
    public static final int KEY_202 = 202;

    public static final int KEY_85 = 85;
    public static final int KEY_137 = 137;
    public static final int KEY_203 = 203;

    public static final int KEY_86 = 86;
    /**
     * KEY_138 is returned only for 294 and KEY_139 only for 382, so neighbouring constants can
     * come from distant inputs.
     */
    public static final int KEY_138 = 138;

    public static final int KEY_87 = 87;
    public static final int KEY_139 = 139;

    /**
     * KEY_MINUS_2 is the only negative result of mapKeyCodeSet1, returned for input 158.
     */
    public static final int KEY_MINUS_1 = -1;
    public static final int KEY_MINUS_2 = -2;


    /**
     * 按键码映射为逻辑键值，未识别的返回 KEY_INVALID
     */
    public static int mapKeyCodeSet1(int keyCode) {
        // Declared without a value, so Java's definite-assignment rule forces every branch,
        // default included, to set it before the return; a new case that forgets to assign it
        // fails to compile.
        int typeCode;

        // Thirteen inputs are known: 158, and 304 to 318 except 306, 309 and 316, which fall to
        // the default. Example: 310 gives KEY_8 (8) and 311 gives KEY_11 (11).
        switch (keyCode) {
            case 158:
                typeCode = KeyCodeMapper.KEY_MINUS_2;
                break;
            // The same input means different things in the two methods: here 304 gives KEY_4,
            // while mapKeyCodeSet2 maps 304 to KEY_107. The choice of method decides the result.
            case 304:
                typeCode = KeyCodeMapper.KEY_4;
                break;
            case 305:
                typeCode = KeyCodeMapper.KEY_5;
                break;
            case 307:
                typeCode = KeyCodeMapper.KEY_6;
                break;
            case 308:
                typeCode = KeyCodeMapper.KEY_7;
                break;
            // Case order does not matter in a switch over distinct constants, so placing 317 and
            // 318 before 310 changes nothing. Java rejects a duplicate label, so each input can
            // appear only once per method.
            case 317:
                typeCode = KeyCodeMapper.KEY_10;
                break;
            case 318:
                typeCode = KeyCodeMapper.KEY_13;
                break;
            case 310:
                typeCode = KeyCodeMapper.KEY_8;
                break;
            case 311:
                typeCode = KeyCodeMapper.KEY_11;
                break;
            case 312:
                typeCode = KeyCodeMapper.KEY_9;
                break;
            case 313:
                typeCode = KeyCodeMapper.KEY_12;
                break;
            // 314 and 315 map crosswise, to KEY_15 and KEY_14.
            case 314:
                typeCode = KeyCodeMapper.KEY_15;
                break;
            case 315:
                typeCode = KeyCodeMapper.KEY_14;
                break;
            // Any unlisted code, negatives included, is passed to Log2.log in a message and then
            // yields KEY_INVALID. This happens on every call, so a run of unknown codes makes one
            // log call each.
            default:
                Log2.log("ERROR:有未被解析到的keycode：" + keyCode);
                typeCode = KeyCodeMapper.KEY_INVALID;
        }
        return typeCode;
    }

    /**
     * 按键码映射为逻辑键值，未识别的返回 KEY_INVALID
     */
    public static int mapKeyCodeSet2(int keyCode) {
        // As in mapKeyCodeSet1, every branch must assign this before the single return.
        int typeCode;

        // Known inputs fall in groups: 0 to 23, 33 to 36, 101 to 110, 200 to 217, 290 to 297, 304
        // to 399 except 350, 401, 508 to 523, 525, 526, 600 to 610, 617 to 625, 650 to 677 and 700
        // to 716. Anything else, such as 24, 350, 400 or 717, reaches the default.
        switch (keyCode) {
            // 525 and 526 give KEY_202 and KEY_203, the only inputs above 520 that reach the 200s
            // range by name.
            case 525:
                typeCode = KeyCodeMapper.KEY_202;
                break;
            case 526:
                typeCode = KeyCodeMapper.KEY_203;
                break;
            // Inputs 0 to 23 stay within KEY_0 to KEY_23 but are shuffled rather than kept as is.
            // For example, 0 gives KEY_10 and 3 gives KEY_0. Inputs 16 to 23 swap in pairs of
            // pairs: 16 and 17 give 18 and 19, and 20 and 21 give 22 and 23.
            case 0:
                typeCode = KeyCodeMapper.KEY_10;
                break;
            case 1:
                typeCode = KeyCodeMapper.KEY_13;
                break;
            case 2:
                typeCode = KeyCodeMapper.KEY_11;
                break;
            case 3:
                typeCode = KeyCodeMapper.KEY_0;
                break;
            case 4:
                typeCode = KeyCodeMapper.KEY_3;
                break;
            case 5:
                typeCode = KeyCodeMapper.KEY_1;
                break;
            case 6:
                typeCode = KeyCodeMapper.KEY_8;
                break;
            case 7:
                typeCode = KeyCodeMapper.KEY_9;
                break;
            case 8:
                typeCode = KeyCodeMapper.KEY_14;
                break;
            case 9:
                typeCode = KeyCodeMapper.KEY_15;
                break;
            case 10:
                typeCode = KeyCodeMapper.KEY_2;
                break;
            case 11:
                typeCode = KeyCodeMapper.KEY_4;
                break;
            case 12:
                typeCode = KeyCodeMapper.KEY_7;
                break;
            case 13:
                typeCode = KeyCodeMapper.KEY_5;
                break;
            case 14:
                typeCode = KeyCodeMapper.KEY_6;
                break;
            case 15:
                typeCode = KeyCodeMapper.KEY_12;
                break;
            case 16:
                typeCode = KeyCodeMapper.KEY_18;
                break;
            case 17:
                typeCode = KeyCodeMapper.KEY_19;
                break;
            case 18:
                typeCode = KeyCodeMapper.KEY_16;
                break;
            case 19:
                typeCode = KeyCodeMapper.KEY_17;
                break;
            case 20:
                typeCode = KeyCodeMapper.KEY_22;
                break;
            case 21:
                typeCode = KeyCodeMapper.KEY_23;
                break;
            case 22:
                typeCode = KeyCodeMapper.KEY_20;
                break;
            case 23:
                typeCode = KeyCodeMapper.KEY_21;
                break;
            // 33 to 36 give -1 to -4 in order, that is, 32 minus the input (32 - 35 = -3).
            case 33:
                typeCode = KeyCodeMapper.KEY_MINUS_1;
                break;
            case 34:
                typeCode = KeyCodeMapper.KEY_MINUS_2;
                break;
            case 35:
                typeCode = KeyCodeMapper.KEY_MINUS_3;
                break;
            case 36:
                typeCode = KeyCodeMapper.KEY_MINUS_4;
                break;
            // 101 to 104 map crosswise in pairs (101 gives KEY_31, 102 gives KEY_30), 105 to 108
            // run straight to KEY_24 to KEY_27, and 109 and 110 swap to KEY_29 and KEY_28.
            case 101:
                typeCode = KeyCodeMapper.KEY_31;
                break;
            case 102:
                typeCode = KeyCodeMapper.KEY_30;
                break;
            case 103:
                typeCode = KeyCodeMapper.KEY_33;
                break;
            case 104:
                typeCode = KeyCodeMapper.KEY_32;
                break;
            case 105:
                typeCode = KeyCodeMapper.KEY_24;
                break;
            case 106:
                typeCode = KeyCodeMapper.KEY_25;
                break;
            case 107:
                typeCode = KeyCodeMapper.KEY_26;
                break;
            case 108:
                typeCode = KeyCodeMapper.KEY_27;
                break;
            case 109:
                typeCode = KeyCodeMapper.KEY_29;
                break;
            case 110:
                typeCode = KeyCodeMapper.KEY_28;
                break;
            // These 18 inputs reach each of KEY_47 to KEY_64 exactly once, as a one-to-one
            // reshuffle: 200 gives KEY_50 and 213 gives KEY_47.
            case 200:
                typeCode = KeyCodeMapper.KEY_50;
                break;
            case 201:
                typeCode = KeyCodeMapper.KEY_54;
                break;
            case 202:
                typeCode = KeyCodeMapper.KEY_55;
                break;
            case 203:
                typeCode = KeyCodeMapper.KEY_56;
                break;
            case 204:
                typeCode = KeyCodeMapper.KEY_51;
                break;
            case 205:
                typeCode = KeyCodeMapper.KEY_57;
                break;
            case 206:
                typeCode = KeyCodeMapper.KEY_48;
                break;
            case 207:
                typeCode = KeyCodeMapper.KEY_60;
                break;
            case 208:
                typeCode = KeyCodeMapper.KEY_53;
                break;
            case 209:
                typeCode = KeyCodeMapper.KEY_52;
                break;
            case 210:
                typeCode = KeyCodeMapper.KEY_49;
                break;
            case 211:
                typeCode = KeyCodeMapper.KEY_63;
                break;
            case 212:
                typeCode = KeyCodeMapper.KEY_62;
                break;
            case 213:
                typeCode = KeyCodeMapper.KEY_47;
                break;
            case 214:
                typeCode = KeyCodeMapper.KEY_64;
                break;
            case 215:
                typeCode = KeyCodeMapper.KEY_59;
                break;
            case 216:
                typeCode = KeyCodeMapper.KEY_58;
                break;
            case 217:
                typeCode = KeyCodeMapper.KEY_61;
                break;
            // 290 to 297 give scattered values between KEY_119 and KEY_138; for example, 291 gives
            // KEY_119 and 294 gives KEY_138.
            case 290:
                typeCode = KeyCodeMapper.KEY_131;
                break;
            case 291:
                typeCode = KeyCodeMapper.KEY_119;
                break;
            case 292:
                typeCode = KeyCodeMapper.KEY_133;
                break;
            case 293:
                typeCode = KeyCodeMapper.KEY_132;
                break;
            case 294:
                typeCode = KeyCodeMapper.KEY_138;
                break;
            case 295:
                typeCode = KeyCodeMapper.KEY_130;
                break;
            case 296:
                typeCode = KeyCodeMapper.KEY_135;
                break;
            case 297:
                typeCode = KeyCodeMapper.KEY_136;
                break;
            // From 304 on, the outputs no longer follow input order; 304 gives KEY_107 and 305
            // gives KEY_124.
            case 304:
                typeCode = KeyCodeMapper.KEY_107;
                break;
            case 305:
                typeCode = KeyCodeMapper.KEY_124;
                break;
            case 306:
                typeCode = KeyCodeMapper.KEY_122;
                break;
            case 307:
                typeCode = KeyCodeMapper.KEY_109;
                break;
            case 308:
                typeCode = KeyCodeMapper.KEY_95;
                break;
            case 309:
                typeCode = KeyCodeMapper.KEY_110;
                break;
            case 310:
                typeCode = KeyCodeMapper.KEY_111;
                break;
            case 311:
                typeCode = KeyCodeMapper.KEY_112;
                break;
            case 312:
                typeCode = KeyCodeMapper.KEY_100;
                break;
            case 313:
                typeCode = KeyCodeMapper.KEY_113;
                break;
            case 314:
                typeCode = KeyCodeMapper.KEY_114;
                break;
            case 315:
                typeCode = KeyCodeMapper.KEY_115;
                break;
            case 316:
                typeCode = KeyCodeMapper.KEY_126;
                break;
            case 317:
                typeCode = KeyCodeMapper.KEY_125;
                break;
            case 318:
                typeCode = KeyCodeMapper.KEY_101;
                break;
            case 319:
                typeCode = KeyCodeMapper.KEY_102;
                break;
            case 320:
                typeCode = KeyCodeMapper.KEY_93;
                break;
            case 321:
                typeCode = KeyCodeMapper.KEY_96;
                break;
            case 322:
                typeCode = KeyCodeMapper.KEY_108;
                break;
            case 323:
                typeCode = KeyCodeMapper.KEY_97;
                break;
            case 324:
                typeCode = KeyCodeMapper.KEY_99;
                break;
            case 325:
                typeCode = KeyCodeMapper.KEY_123;
                break;
            case 326:
                typeCode = KeyCodeMapper.KEY_94;
                break;
            case 327:
                typeCode = KeyCodeMapper.KEY_121;
                break;
            case 328:
                typeCode = KeyCodeMapper.KEY_98;
                break;
            case 329:
                typeCode = KeyCodeMapper.KEY_120;
                break;
            // 330 to 339 run in order to KEY_79 to KEY_88, each being the input minus 251 (330 -
            // 251 = 79).
            case 330:
                typeCode = KeyCodeMapper.KEY_79;
                break;
            case 331:
                typeCode = KeyCodeMapper.KEY_80;
                break;
            case 332:
                typeCode = KeyCodeMapper.KEY_81;
                break;
            case 333:
                typeCode = KeyCodeMapper.KEY_82;
                break;
            case 334:
                typeCode = KeyCodeMapper.KEY_83;
                break;
            case 335:
                typeCode = KeyCodeMapper.KEY_84;
                break;
            case 336:
                typeCode = KeyCodeMapper.KEY_85;
                break;
            case 337:
                typeCode = KeyCodeMapper.KEY_86;
                break;
            case 338:
                typeCode = KeyCodeMapper.KEY_87;
                break;
            case 339:
                typeCode = KeyCodeMapper.KEY_88;
                break;
            case 340:
                typeCode = KeyCodeMapper.KEY_118;
                break;
            case 341:
                typeCode = KeyCodeMapper.KEY_65;
                break;
            case 342:
                typeCode = KeyCodeMapper.KEY_91;
                break;
            case 343:
                typeCode = KeyCodeMapper.KEY_92;
                break;
            case 344:
                typeCode = KeyCodeMapper.KEY_134;
                break;
            case 345:
                typeCode = KeyCodeMapper.KEY_89;
                break;
            case 346:
                typeCode = KeyCodeMapper.KEY_90;
                break;
            case 347:
                typeCode = KeyCodeMapper.KEY_103;
                break;
            case 348:
                typeCode = KeyCodeMapper.KEY_104;
                break;
            case 349:
                typeCode = KeyCodeMapper.KEY_105;
                break;
            case 351:
                typeCode = KeyCodeMapper.KEY_116;
                break;
            case 352:
                typeCode = KeyCodeMapper.KEY_117;
                break;
            case 353:
                typeCode = KeyCodeMapper.KEY_78;
                break;
            case 354:
                typeCode = KeyCodeMapper.KEY_127;
                break;
            case 355:
                typeCode = KeyCodeMapper.KEY_128;
                break;
            case 356:
                typeCode = KeyCodeMapper.KEY_129;
                break;
            case 357:
                typeCode = KeyCodeMapper.KEY_106;
                break;
            // 358 to 369 run in order to KEY_66 to KEY_77, each being the input minus 292 (358 -
            // 292 = 66).
            case 358:
                typeCode = KeyCodeMapper.KEY_66;
                break;
            case 359:
                typeCode = KeyCodeMapper.KEY_67;
                break;
            case 360:
                typeCode = KeyCodeMapper.KEY_68;
                break;
            case 361:
                typeCode = KeyCodeMapper.KEY_69;
                break;
            case 362:
                typeCode = KeyCodeMapper.KEY_70;
                break;
            case 363:
                typeCode = KeyCodeMapper.KEY_71;
                break;
            case 364:
                typeCode = KeyCodeMapper.KEY_72;
                break;
            case 365:
                typeCode = KeyCodeMapper.KEY_73;
                break;
            case 366:
                typeCode = KeyCodeMapper.KEY_74;
                break;
            case 367:
                typeCode = KeyCodeMapper.KEY_75;
                break;
            case 368:
                typeCode = KeyCodeMapper.KEY_76;
                break;
            case 369:
                typeCode = KeyCodeMapper.KEY_77;
                break;
            case 370:
                typeCode = KeyCodeMapper.KEY_144;
                break;
            case 371:
                typeCode = KeyCodeMapper.KEY_145;
                break;
            case 372:
                typeCode = KeyCodeMapper.KEY_146;
                break;
            case 373:
                typeCode = KeyCodeMapper.KEY_147;
                break;
            case 374:
                typeCode = KeyCodeMapper.KEY_148;
                break;
            case 375:
                typeCode = KeyCodeMapper.KEY_149;
                break;
            case 376:
                typeCode = KeyCodeMapper.KEY_150;
                break;
            case 377:
                typeCode = KeyCodeMapper.KEY_151;
                break;
            case 378:
                typeCode = KeyCodeMapper.KEY_152;
                break;
            case 379:
                typeCode = KeyCodeMapper.KEY_142;
                break;
            case 380:
                typeCode = KeyCodeMapper.KEY_141;
                break;
            case 381:
                typeCode = KeyCodeMapper.KEY_140;
                break;
            case 382:
                typeCode = KeyCodeMapper.KEY_139;
                break;
            case 383:
                typeCode = KeyCodeMapper.KEY_153;
                break;
            case 384:
                typeCode = KeyCodeMapper.KEY_154;
                break;
            case 385:
                typeCode = KeyCodeMapper.KEY_155;
                break;
            case 386:
                typeCode = KeyCodeMapper.KEY_156;
                break;
            case 387:
                typeCode = KeyCodeMapper.KEY_157;
                break;
            case 388:
                typeCode = KeyCodeMapper.KEY_143;
                break;
            case 389:
                typeCode = KeyCodeMapper.KEY_164;
                break;
            case 390:
                typeCode = KeyCodeMapper.KEY_165;
                break;
            case 391:
                typeCode = KeyCodeMapper.KEY_166;
                break;
            case 392:
                typeCode = KeyCodeMapper.KEY_161;
                break;
            case 393:
                typeCode = KeyCodeMapper.KEY_162;
                break;
            case 394:
                typeCode = KeyCodeMapper.KEY_163;
                break;
            case 395:
                typeCode = KeyCodeMapper.KEY_158;
                break;
            case 396:
                typeCode = KeyCodeMapper.KEY_159;
                break;
            case 397:
                typeCode = KeyCodeMapper.KEY_160;
                break;
            case 398:
                typeCode = KeyCodeMapper.KEY_167;
                break;
            case 399:
                typeCode = KeyCodeMapper.KEY_168;
                break;
            // 401 gives KEY_137, while 400 is not listed and falls to the default.
            case 401:
                typeCode = KeyCodeMapper.KEY_137;
                break;
            // 617 to 625 mix two negatives with small values: 617 gives -3, 618 gives KEY_15, 619
            // gives -1, 620 to 623 give KEY_0 to KEY_3 in order, and 624 and 625 give KEY_11 and
            // KEY_12.
            case 617:
                typeCode = KeyCodeMapper.KEY_MINUS_3;
                break;
            case 618:
                typeCode = KeyCodeMapper.KEY_15;
                break;
            case 619:
                typeCode = KeyCodeMapper.KEY_MINUS_1;
                break;
            case 620:
                typeCode = KeyCodeMapper.KEY_0;
                break;
            case 621:
                typeCode = KeyCodeMapper.KEY_1;
                break;
            case 622:
                typeCode = KeyCodeMapper.KEY_2;
                break;
            case 623:
                typeCode = KeyCodeMapper.KEY_3;
                break;
            case 624:
                typeCode = KeyCodeMapper.KEY_11;
                break;
            case 625:
                typeCode = KeyCodeMapper.KEY_12;
                break;
            // Every output of 650 to 677 is also produced by some input between 290 and 357; for
            // example, 650 and 309 both give KEY_110.
            case 650:
                typeCode = KeyCodeMapper.KEY_110;
                break;
            case 651:
                typeCode = KeyCodeMapper.KEY_111;
                break;
            case 652:
                typeCode = KeyCodeMapper.KEY_124;
                break;
            case 653:
                typeCode = KeyCodeMapper.KEY_123;
                break;
            case 654:
                typeCode = KeyCodeMapper.KEY_122;
                break;
            case 655:
                typeCode = KeyCodeMapper.KEY_121;
                break;
            case 656:
                typeCode = KeyCodeMapper.KEY_120;
                break;
            case 657:
                typeCode = KeyCodeMapper.KEY_119;
                break;
            case 658:
                typeCode = KeyCodeMapper.KEY_95;
                break;
            case 659:
                typeCode = KeyCodeMapper.KEY_94;
                break;
            case 660:
                typeCode = KeyCodeMapper.KEY_93;
                break;
            case 661:
                typeCode = KeyCodeMapper.KEY_92;
                break;
            case 662:
                typeCode = KeyCodeMapper.KEY_106;
                break;
            case 663:
                typeCode = KeyCodeMapper.KEY_107;
                break;
            case 664:
                typeCode = KeyCodeMapper.KEY_108;
                break;
            case 665:
                typeCode = KeyCodeMapper.KEY_109;
                break;
            case 666:
                typeCode = KeyCodeMapper.KEY_78;
                break;
            case 667:
                typeCode = KeyCodeMapper.KEY_79;
                break;
            case 668:
                typeCode = KeyCodeMapper.KEY_80;
                break;
            case 669:
                typeCode = KeyCodeMapper.KEY_81;
                break;
            case 670:
                typeCode = KeyCodeMapper.KEY_82;
                break;
            case 671:
                typeCode = KeyCodeMapper.KEY_83;
                break;
            case 672:
                typeCode = KeyCodeMapper.KEY_97;
                break;
            case 673:
                typeCode = KeyCodeMapper.KEY_96;
                break;
            case 674:
                typeCode = KeyCodeMapper.KEY_131;
                break;
            case 675:
                typeCode = KeyCodeMapper.KEY_132;
                break;
            case 676:
                typeCode = KeyCodeMapper.KEY_133;
                break;
            case 677:
                typeCode = KeyCodeMapper.KEY_134;
                break;
            // Seventeen labels share one body through fall-through. For example, 705 - 490 = 215,
            // which is KEY_215. Input 717 and above are not listed and reach the default, so the
            // subtraction can only yield 210 to 226.
            case 700:
            case 701:
            case 702:
            case 703:
            case 704:
            case 705:
            case 706:
            case 707:
            case 708:
            case 709:
            case 710:
            case 711:
            case 712:
            case 713:
            case 714:
            case 715:
            case 716:
                //对应 KEY_210 到 KEY_226
                typeCode = keyCode - 490;
                // Without this break, the shared body would fall through into case 508 and
                // overwrite the result with KEY_14.
                break;
            // 508 to 523 reuse small outputs already reached from 0 to 23, mostly in pairs: 508
            // and 509 give KEY_14 and KEY_15, and 512 and 513 give KEY_4 and KEY_5.
            case 508:
                typeCode = KeyCodeMapper.KEY_14;
                break;
            case 509:
                typeCode = KeyCodeMapper.KEY_15;
                break;
            case 510:
                typeCode = KeyCodeMapper.KEY_6;
                break;
            case 511:
                typeCode = KeyCodeMapper.KEY_7;
                break;
            case 512:
                typeCode = KeyCodeMapper.KEY_4;
                break;
            case 513:
                typeCode = KeyCodeMapper.KEY_5;
                break;
            case 514:
                typeCode = KeyCodeMapper.KEY_11;
                break;
            case 515:
                typeCode = KeyCodeMapper.KEY_12;
                break;
            case 516:
                typeCode = KeyCodeMapper.KEY_201;
                break;
            case 517:
                typeCode = KeyCodeMapper.KEY_200;
                break;
            case 518:
                typeCode = KeyCodeMapper.KEY_0;
                break;
            case 519:
                typeCode = KeyCodeMapper.KEY_2;
                break;
            case 520:
                typeCode = KeyCodeMapper.KEY_1;
                break;
            case 521:
                typeCode = KeyCodeMapper.KEY_3;
                break;
            case 522:
                typeCode = KeyCodeMapper.KEY_8;
                break;
            case 523:
                typeCode = KeyCodeMapper.KEY_9;
                break;
            // 600 to 610 again reach small values and two negatives: 601 gives -2, 602 gives -4,
            // and 603 to 606 give KEY_6, KEY_5, KEY_7 and KEY_4.
            case 600:
                typeCode = KeyCodeMapper.KEY_14;
                break;
            case 601:
                typeCode = KeyCodeMapper.KEY_MINUS_2;
                break;
            case 602:
                typeCode = KeyCodeMapper.KEY_MINUS_4;
                break;
            case 603:
                typeCode = KeyCodeMapper.KEY_6;
                break;
            case 604:
                typeCode = KeyCodeMapper.KEY_5;
                break;
            case 605:
                typeCode = KeyCodeMapper.KEY_7;
                break;
            case 606:
                typeCode = KeyCodeMapper.KEY_4;
                break;
            case 607:
                typeCode = KeyCodeMapper.KEY_13;
                break;
            case 608:
                typeCode = KeyCodeMapper.KEY_10;
                break;
            case 609:
                typeCode = KeyCodeMapper.KEY_8;
                break;
            case 610:
                typeCode = KeyCodeMapper.KEY_9;
                break;

            // This is also reached by inputs that fall between listed groups, such as 524 or 611
            // to 616.
            default:
                Log2.log("ERROR:有未被解析到的keycode：" + keyCode);
                typeCode = KeyCodeMapper.KEY_INVALID;
        }
        return typeCode;
    }
}
