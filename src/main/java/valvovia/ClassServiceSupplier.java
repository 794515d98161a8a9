/*
 * A b53 whose get picks one of four fe0 calls by variant. Variants 0, 1 and 2 call the static
 * methods c, b and a with the owner cast to Class. Any other variant calls instance method a on
 * the owner, so the owner must match the variant's cast.
 */
package valvovia;

import yads.b53;

public final class ClassServiceSupplier implements b53 {

    public final int variant;
    public final Object owner;
    public final yads.o30 parameter;

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return yads.fe0.c((Class) this.owner, this.parameter);
            case 1:
                return yads.fe0.b((Class) this.owner, this.parameter);
            case 2:
                return yads.fe0.a((Class) this.owner, this.parameter);
            default:
                return ((yads.fe0) this.owner).a(this.parameter);
        }
    }

    public ClassServiceSupplier(Object obj, yads.o30 o30Var, int i) {
        this.variant = i;
        this.owner = obj;
        this.parameter = o30Var;
    }
}
