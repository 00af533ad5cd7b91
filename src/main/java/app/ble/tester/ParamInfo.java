/*
 * Holds the last requested connect parameters, the last read-back and the sample gaps of the last
 * auto test. describe calls toArray on blankList, so blankList must be set first, as measureAuto
 * does in its finally block.
 */
package app.ble.tester;

import java.util.Arrays;
import java.util.List;

public class ParamInfo {
    public int[] currentParam;
    public int[] presetParam;
    public List<Integer> blankList;

    public String describe() {
        return "preset:" + Arrays.toString(presetParam) +
                " current:" + Arrays.toString(currentParam) +
                " \r\nblanks:" + Arrays.toString(blankList.toArray());
    }
}
