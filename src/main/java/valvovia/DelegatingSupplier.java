/*
 * Produces a value chosen by kind: for 0, fe0.a applied to a Class; for 1, the result of an ho0's
 * c(); for any other kind, sn0.a applied to a uf1.
 */
package valvovia;

import yads.b53;
import yads.fe0;
import yads.ho0;
import yads.sn0;
import yads.uf1;

public final class DelegatingSupplier implements b53 {
    public final int kind;
    public final Object source;

    public DelegatingSupplier(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override // yads.b53
    public final Object get() {
        // The source is only cast here. A source that does not match its kind fails with
        // ClassCastException on get, not at construction.
        switch (this.kind) {
            case 0:
                return fe0.a((Class) this.source);
            case 1:
                return ((ho0) this.source).c();
            default:
                return sn0.a((uf1) this.source);
        }
    }
}
