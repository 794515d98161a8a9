/*
 * Immutable value holding whether a section shows the current payment, with equality, hash and
 * text form derived from that one flag.
 */
package npi.spay;

public final class BnplGraphSection {
    public final boolean isCurrentPayment;

    public BnplGraphSection(boolean isCurrentPayment) {
        this.isCurrentPayment = isCurrentPayment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BnplGraphSection)) {
            return false;
        }
        return this.isCurrentPayment == ((BnplGraphSection) obj).isCurrentPayment;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, matching equals, which compares only this flag.
        boolean current = this.isCurrentPayment;
        if (current) {
            return 1;
        }
        return current ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "BnplGraphSection(isCurrentPayment=" + this.isCurrentPayment + ")";
    }
}
