/*
 * A parameter that holds no state. All instances of this class are equal to one another, and each
 * one hashes to 1, so equal instances always hash alike.
 */
package spay;

public final class CompoundWalletEnabledParameter implements ProcessParameter {


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof CompoundWalletEnabledParameter;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "CompoundWalletEnabledProcessParameter(value=true)";
    }
}
