/*
 * Set view over a CollectionSource that inherits its collection behaviour from
 * ForwardingCollection2 and delegates equals and hashCode to Sets.a and Sets.b.
 */
package valvovia;

import com.google.common.collect.Sets;

import java.util.Set;

public final class ForwardingSet extends ForwardingCollection2 implements Set {
    @Override
    public final boolean equals(Object object) {
        return Sets.a(this, object);
    }

    @Override
    public final int hashCode() {
        return Sets.b(this);
    }

    public ForwardingSet(CollectionSource collectionSource) {
        super(collectionSource);
    }
}
