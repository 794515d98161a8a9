/*
 * Guava Equivalence over iterables that walks both inputs in step and compares each pair with the
 * wrapped element equivalence. Two iterables are equivalent only when they have the same length
 * and every pair matches in order. The hash folds element hashes in the same order, so inputs that
 * are equivalent under the element equivalence hash alike.
 */
package valvovia;

import com.google.common.base.Equivalence;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Iterator;

public final class PairwiseEquivalence<T> extends Equivalence<Iterable<T>> implements Serializable {
    private static final long serialVersionUID = 1;
    public final Equivalence<? super T> elementEquivalence;

    public PairwiseEquivalence(Equivalence<? super T> equivalence) {
        // A null element equivalence is rejected here with NullPointerException, so the
        // comparisons and hashing below never see null.
        Preconditions.checkNotNull(equivalence);
        this.elementEquivalence = equivalence;
    }

    @Override // com.google.common.base.Equivalence
    public final boolean doEquivalent(Iterable<T> iterable, Iterable<T> other) {
        boolean leftHasNext;
        boolean rightHasNext;
        Iterator<T> leftIterator = iterable.iterator();
        Iterator<T> rightIterator = other.iterator();
        while (leftIterator.hasNext() && rightIterator.hasNext()) {
            // Returns at the first mismatching pair without reading the rest of either iterable.
            if (!this.elementEquivalence.equivalent(leftIterator.next(), rightIterator.next())) {
                return false;
            }
        }
        // The loop stops when either side runs out, so both must now be exhausted. With [a, b]
        // against [a], one pair matches, the left side still has b, and the result is false.
        leftHasNext = leftIterator.hasNext();
        rightHasNext = rightIterator.hasNext();
        return !leftHasNext && !rightHasNext;
    }

    @Override // com.google.common.base.Equivalence
    public final int doHash(Iterable<T> iterable) {
        // An empty iterable returns this seed unchanged. Each element then multiplies the running
        // value and adds its hash, so [x, y] and [y, x] usually hash differently, and overflow
        // simply wraps.
        int i = 78721;
        Iterator<T> it = iterable.iterator();
        while (it.hasNext()) {
            i = (i * 24943) + this.elementEquivalence.hash(it.next());
        }
        return i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PairwiseEquivalence)) {
            return false;
        }
        // Two instances are equal exactly when their element equivalences are equal, matching
        // hashCode below, which derives only from the element equivalence.
        return this.elementEquivalence.equals(((PairwiseEquivalence) obj).elementEquivalence);
    }

    public final int hashCode() {
        return this.elementEquivalence.hashCode() ^ 1185147655;
    }

    public final String toString() {
        return this.elementEquivalence + ".pairwise()";
    }
}
