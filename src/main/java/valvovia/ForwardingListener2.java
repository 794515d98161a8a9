/*
 * Implements bn1 by passing each a(item, value) call unchanged to the kn1 delegate held from
 * construction.
 */
package valvovia;

import yads.v63;

public final class ForwardingListener2 implements yads.bn1 {
    public final yads.kn1 $delegate;

    public ForwardingListener2(final yads.kn1 delegate) {
        this.$delegate = delegate;
    }

    @Override
    public final void a(final yads.mo item, final v63 value) {
        this.$delegate.a(item, value);
    }
}
