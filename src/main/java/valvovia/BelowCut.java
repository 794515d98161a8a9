/*
 * Models the cut that sits just below its endpoint, so the endpoint itself lies above it: as a
 * lower bound it prints closed, e.g. "[5", and as an upper bound open, e.g. "5)". The
 * discrete-domain methods step to a neighbouring value to turn it into an equivalent cut above the
 * previous value.
 */
package valvovia;

import com.google.common.collect.BoundType;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

public final class BelowCut extends Cut {
    private static final long serialVersionUID = 0;

    public BelowCut(Comparable comparable) {
        super(comparable);
    }

    @Override // valvovia.Cut
    public final void describeAsLowerBound(StringBuilder sb) {
        sb.append('[').append(this.endpoint);
    }

    @Override // valvovia.Cut
    public final void describeAsUpperBound(StringBuilder sb) {
        sb.append(this.endpoint).append(')');
    }

    @Override // valvovia.Cut
    public final Comparable greatestValueBelow(DiscreteDomain discreteDomain) {
        // The greatest value under the cut is the endpoint's predecessor, e.g. 4 for endpoint 5;
        // this is null when the endpoint is the domain minimum.
        return discreteDomain.previous(this.endpoint);
    }

    @Override // valvovia.Cut
    public final boolean isLessThan(Comparable comparable) {
        Range range = Range.d;
        // The cut is below any value at least equal to the endpoint: for endpoint 5, isLessThan(5)
        // and isLessThan(6) are true and isLessThan(4) is false.
        return this.endpoint.compareTo(comparable) <= 0;
    }

    @Override
    public final int hashCode() {
        return this.endpoint.hashCode();
    }

    @Override // valvovia.Cut
    public final Comparable leastValueAbove(DiscreteDomain discreteDomain) {
        // The endpoint itself is the least value above this cut.
        return this.endpoint;
    }

    @Override // valvovia.Cut
    public final BoundType lowerBoundType() {
        return BoundType.CLOSED;
    }

    @Override // valvovia.Cut
    public final BoundType upperBoundType() {
        return BoundType.OPEN;
    }

    @Override // valvovia.Cut
    public final Cut withUpperBoundType(BoundType boundType, DiscreteDomain discreteDomain) {
        switch (boundType) {
            case CLOSED:
                return this;
            case OPEN:
                Comparable comparablePrevious = discreteDomain.previous(this.endpoint);
                if (comparablePrevious == null) {
                    return BelowAllCut.INSTANCE;
                }
                return new AboveCut(comparablePrevious);
            default:
                throw new AssertionError();
        }
    }

    @Override // valvovia.Cut
    public final Cut withLowerBoundType(BoundType boundType, DiscreteDomain discreteDomain) {
        switch (boundType) {
            case OPEN:
                // An open lower bound at the cut below 5 admits the same integers as a bound just
                // above 4, so it becomes AboveCut(4); with no predecessor nothing in the domain
                // lies below, and BelowAllCut is returned.
                Comparable comparablePrevious = discreteDomain.previous(this.endpoint);
                if (comparablePrevious == null) {
                    return BelowAllCut.INSTANCE;
                }
                return new AboveCut(comparablePrevious);
            case CLOSED:
                return this;
            default:
                throw new AssertionError();
        }
    }

    @Override
    public final String toString() {
        return "\\" + this.endpoint + "/";
    }
}
