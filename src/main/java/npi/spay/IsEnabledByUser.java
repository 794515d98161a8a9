/*
 * Toggle event carrying the user's choice; BnplFeatureHandlerImpl copies its value into the user
 * flag that decides ordinal-1 sources.
 */
package npi.spay;

import valvovia.ToStringAppender;

public final class IsEnabledByUser extends BnplFeatureToggle {

    public final boolean value;

    public IsEnabledByUser(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsEnabledByUser)) {
            return false;
        }
        return this.value == ((IsEnabledByUser) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for true and 0 for false, consistent with equals comparing only this value.
        boolean enabled = this.value;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("IsEnabledByUser(value=", ")", this.value);
    }
}
