/*
 * Static helpers for lists of CharacterDiff; the class cannot be instantiated.
 */
package textanim;

import java.util.List;

/** Helpers over lists of CharacterDiff. */
public final class CharacterDiffs {

    private CharacterDiffs() {
    }

    /** True if some diff in the list points at this index of the new text. */
    public static boolean containsIndex(int index, List<CharacterDiff> diffs) {
        // A null list counts as no match. The scan is linear, compares only toIndex and stops at
        // the first hit.
        if (diffs == null) {
            return false;
        }
        for (CharacterDiff diff : diffs) {
            if (diff.toIndex == index) {
                return true;
            }
        }
        return false;
    }
}
