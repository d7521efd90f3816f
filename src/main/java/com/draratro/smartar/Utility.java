/*
 * Copies integers from a list into a fixed int array for code that needs primitives.
 */
package com.draratro.smartar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Utility {
    /**
     * Copies at most count values of the list into out, sorted ascending first when sort is set.
     */
    static void fillArray(boolean sort, List<Integer> values, int[] out, int count) {
        if (sort) {
            // The sort works on a copy, so the caller's list keeps its order.
            values = new ArrayList<>(values);
            Collections.sort(values);
        }
        // Example: count 5, a list of 3 and an out of length 4 copy 3 values, and out[3] keeps its
        // old value. A negative count copies none.
        int n = Math.min(count, Math.min(values.size(), out.length));
        for (int i = 0; i < n; i++) {
            out[i] = values.get(i);
        }
    }
}
