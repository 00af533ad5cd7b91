/*
 * Checks whether a list holds an int array equal element by element to a given one, since
 * Arrays.equals compares contents rather than references.
 */
package bluetooth;

import java.util.ArrayList;
import java.util.Arrays;

public class ArrayUtils {
    public static boolean containsArray(ArrayList<int[]> addrs, int[] valueForDaddr){
        for(int[]arr:addrs){
            if(Arrays.equals(arr,valueForDaddr))
                return true;
        }
        return false;
    }
}
