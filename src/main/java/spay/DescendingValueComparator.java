/*
 * Orders HintItem objects by value from largest to smallest by comparing the second argument's
 * value against the first's.
 */
package spay;

import java.util.Comparator;

import valvovia.ComparisonHelper;

public final class DescendingValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonHelper.compareValues(((HintItem) second).value, ((HintItem) first).value);
    }
}
