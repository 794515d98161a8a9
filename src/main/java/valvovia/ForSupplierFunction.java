/*
 * Guava Function that ignores its input and returns supplier.get() on every apply; equals,
 * hashCode and toString all defer to the wrapped supplier, so two instances over equal suppliers
 * compare equal.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;

public final class ForSupplierFunction<T> implements Function<Object, T>, Serializable {
    private static final long serialVersionUID = 0;
    public final Supplier<T> supplier;

    public ForSupplierFunction(Supplier<T> supplier) {
        // A null supplier fails here with NullPointerException instead of at the first apply.
        this.supplier = Preconditions.checkNotNull(supplier);
    }

    @Override // com.google.common.base.Function
    public final T apply(Object unused) {
        return this.supplier.get();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other instanceof ForSupplierFunction) {
            return this.supplier.equals(((ForSupplierFunction) other).supplier);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.supplier.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Functions.forSupplier(" + this.supplier + ")";
    }
}
