/*
 * Pairs a character's index in the previous text with its index in the new text.
 */
package textanim;

/** One character shared by the old and the new text: its index in each. */
public class CharacterDiff {
    public int fromIndex;
    public int toIndex;

    public CharacterDiff(int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }
}
