/*
 * Static helpers for hex text and segment lookup: a lowercase digit table, a digit-to-value
 * converter and a binary search over a sorted int directory.
 */
package app.util.codec;

import h4.r_2;

public abstract class HexSegments {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Accepts either case; for example, 'c' gives 99 - 97 + 10 = 12, and any other character
     * throws.
     */
    public static final int hexDigitValue(char digit) {
        if ('0' <= digit && '9' >= digit) {
            return digit - 48;
        } else if ('a' <= digit && 'f' >= digit) {
            return digit - 97 + 10;
        } else if ('A' <= digit && 'F' >= digit) {
            return digit - 65 + 10;
        } else {
            throw new IllegalArgumentException("Unexpected hex digit: " + digit);
        }
    }

    // 二分查找包含 index 的分段，未命中时返回插入点
    public static final int findSegment(r_2 byteString, int index) {
        // Searches the first byteString.e.length entries of byteString.f for index + 1; for
        // example, the directory [3, 7, 10] with index 4 searches for 5 and returns 1, and index 6
        // finds 7 at position 1.
        int pos = index + 1;
        int n = byteString.e.length;
        int low = 0;
        int[] directory = byteString.f;
        n -= 1;
        int mid;
        while (true) {
            if (low <= n) {
                mid = low + n >>> 1;
                int it = directory[mid];
                if (it < pos) {
                    low = mid + 1;
                    continue;
                } else if (it > pos) {
                    n = mid - 1;
                    continue;
                }
            } else {
                mid = -low - 1;
            }

            // On a miss, mid holds -low - 1, and ~mid turns it back into low.
            return mid >= 0 ? mid : ~mid;
        }
    }
}
