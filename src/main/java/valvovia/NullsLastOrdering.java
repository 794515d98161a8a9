/*
 * Wraps a Guava Ordering so that nulls sort after every non-null value, while pairs of non-null
 * values are compared by the wrapped ordering.
 */
package valvovia;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class NullsLastOrdering<S> extends Ordering<S> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Ordering ordering;

    public NullsLastOrdering(Ordering ordering) {
        this.ordering = ordering;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Checking identity first makes two nulls compare equal. For example, compare(null, "a")
        // is 1 and compare("a", null) is -1, so null lands last.
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return 1;
        }
        if (right == null) {
            return -1;
        }
        return this.ordering.compare(left, right);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof NullsLastOrdering) {
            return this.ordering.equals(((NullsLastOrdering) other).ordering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the wrapped ordering, matching equals, mixed with a fixed
        // constant.
        return this.ordering.hashCode() ^ (-921210296);
    }

    @Override
    public final Ordering nullsFirst() {
        return this.ordering.nullsFirst();
    }

    @Override
    public final Ordering nullsLast() {
        return this;
    }

    @Override
    public final Ordering reverse() {
        // Reversing also flips the null position: the result is the reversed non-null order with
        // nulls first.
        return this.ordering.reverse().nullsFirst();
    }

    @Override
    public final String toString() {
        return this.ordering + ".nullsLast()";
    }
}
