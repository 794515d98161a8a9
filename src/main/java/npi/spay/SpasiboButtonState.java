/*
 * Immutable value describing a button's state by a bonus count, a switcher flag and a zero-order
 * flag, with equality over all three fields and a matching hash and text form.
 */
package npi.spay;

import valvovia.ComposeNodeHelper;

public final class SpasiboButtonState {
    /**
     * No range is enforced; zero and negative counts are stored as given.
     */
    public final int bonuses;
    public final boolean isSwitcherOn;
    public final boolean isZeroOrder;

    public SpasiboButtonState(boolean isSwitcherOn, boolean isZeroOrder, int bonuses) {
        this.bonuses = bonuses;
        this.isSwitcherOn = isSwitcherOn;
        this.isZeroOrder = isZeroOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpasiboButtonState)) {
            return false;
        }
        SpasiboButtonState spasiboButtonState = (SpasiboButtonState) obj;
        // All three fields must match; the first difference found returns false.
        if (this.bonuses != spasiboButtonState.bonuses) {
            return false;
        }
        if (this.isSwitcherOn != spasiboButtonState.isSwitcherOn) {
            return false;
        }
        if (this.isZeroOrder != spasiboButtonState.isZeroOrder) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is (bonuses*31 + switcher)*31 + zeroOrder with each flag counting 1 or 0; for
        // bonuses 10, switcher on, zero order off: (310 + 1) * 31 + 0 = 9641, and large counts
        // wrap silently on int overflow.
        int hashCode = Integer.hashCode(this.bonuses) * 31;
        boolean switcherOn = this.isSwitcherOn;
        int zeroOrderHash = 0;
        int result = (hashCode + (switcherOn ? 1 : 0)) * 31;
        boolean zeroOrder = this.isZeroOrder;
        if (zeroOrder) {
            zeroOrderHash = zeroOrder ? 1 : 0;
        }
        return result + zeroOrderHash;
    }

    @Override
    public final String toString() {
        int bonuses = this.bonuses;
        boolean switcherOn = this.isSwitcherOn;
        boolean zeroOrder = this.isZeroOrder;
        StringBuilder sb = new StringBuilder("SpasiboButtonState(bonuses=");
        sb.append(bonuses);
        sb.append(", isSwitcherOn=");
        sb.append(switcherOn);
        sb.append(", isZeroOrder=");
        return ComposeNodeHelper.appendAndBuild(sb, ")", zeroOrder);
    }
}
