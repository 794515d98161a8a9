/*
 * An immutable pair of int positions marking a substring, with equality and hashing over both
 * fields.
 */
package spay;

import valvovia.ComposeGroupHelperKt;

public final class SubstringIndexes {
    public final int firstIndex;
    public final int lastIndex;

    public SubstringIndexes(int firstIndex, int lastIndex) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubstringIndexes)) {
            return false;
        }
        SubstringIndexes substringIndexes = (SubstringIndexes) o;
        // Both positions must match. (2, 5) and (5, 2) are not equal.
        if (this.firstIndex == substringIndexes.firstIndex) {
            return this.lastIndex == substringIndexes.lastIndex;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * firstIndex + lastIndex, so (2, 5) hashes to 67 and (5, 2) to
        // 157. Equal pairs always hash alike.
        return Integer.hashCode(this.lastIndex) + (Integer.hashCode(this.firstIndex) * 31);
    }

    @Override
    public final String toString() {
        return ComposeGroupHelperKt.buildIntPair(this.firstIndex, this.lastIndex, "SubstringIndexes(firstIndex=", ", lastIndex=", ")");
    }
}
