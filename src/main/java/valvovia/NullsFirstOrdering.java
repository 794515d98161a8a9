/*
 * Ordering that puts null before every other value and hands all non-null pairs to delegate. Its
 * reverse, nullsFirst and nullsLast results are built so that nulls keep a defined place.
 */
package valvovia;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class NullsFirstOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Ordering<? super T> delegate;

    public NullsFirstOrdering(Ordering<? super T> ordering) {
        this.delegate = ordering;
    }

    @Override
    public final int compare(T left, T right) {
        // Identical references, including two nulls, compare equal before any null check;
        // compare(null, "a") gives -1.
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        return this.delegate.compare(left, right);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof NullsFirstOrdering) {
            return this.delegate.equals(((NullsFirstOrdering) object).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The xor with a constant keeps this hash apart from the delegate's own hash.
        return this.delegate.hashCode() ^ 957692532;
    }

    @Override
    public final Ordering nullsFirst() {
        return this;
    }

    @Override
    public final Ordering nullsLast() {
        // Switching to nulls last drops this wrapper and wraps the delegate anew.
        return this.delegate.nullsLast();
    }

    @Override
    public final Ordering reverse() {
        // Reversing flips where nulls go, so the reversed delegate puts them last.
        return this.delegate.reverse().nullsLast();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.delegate);
        // The capacity leaves room for the suffix; a delegate printing "natural" yields
        // "natural.nullsFirst()".
        StringBuilder sb = new StringBuilder(valueOf.length() + 15);
        sb.append(valueOf);
        sb.append(".nullsFirst()");
        return sb.toString();
    }
}
