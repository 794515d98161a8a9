/*
 * A feature setting that carries one boolean and has value equality. Two instances are equal
 * exactly when their flags match, and the hash is 1 for true and 0 for false.
 */
package spay;

import valvovia.ToStringAppender;

public final class IsEnabledByMerchant extends FeatureSetting {
    public final boolean enabled;

    public IsEnabledByMerchant(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not an IsEnabledByMerchant, including null, is unequal.
        if (!(o instanceof IsEnabledByMerchant)) {
            return false;
        }
        IsEnabledByMerchant isEnabledByMerchant = (IsEnabledByMerchant) o;
        return this.enabled == isEnabledByMerchant.enabled;
    }

    @Override
    public final int hashCode() {
        return this.enabled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return ToStringAppender.appendBoolean("IsEnabledByMerchant(value=", ")", this.enabled);
    }
}
