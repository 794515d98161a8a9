/*
 * Immutable BnplAction value that carries a single checked flag, with equality, hash and text form
 * built from that flag alone.
 */
package npi.spay;

import valvovia.ToStringAppender;

public final class AnimatedContentSizeOwner extends BnplAction {

    public final boolean isChecked;

    public AnimatedContentSizeOwner(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimatedContentSizeOwner)) {
            return false;
        }
        return this.isChecked == ((AnimatedContentSizeOwner) obj).isChecked;
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false, consistent with equals comparing only this flag.
        boolean value = this.isChecked;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The printed label is UpdateCheckBoxAgreementStatus rather than the class name, so logs
        // show that name.
        return ToStringAppender.format("UpdateCheckBoxAgreementStatus(isChecked=", ")", this.isChecked);
    }
}
