/*
 * Orders auth types for sorting. Any value outside the listed set is rejected with
 * IllegalArgumentException, and null is placed last. Non-null types are compared by enum ordinal,
 * not by their position in the array, so the array serves only as an allowed-values check.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import java.util.Comparator;

import kotlin.collections.ArraysKt;

import ru.evtatia.sdk.kassa.payments.model.AuthType;

public final class PaymentMethodComparator implements Comparator {
    public final AuthType[] order = {AuthType.SMS, AuthType.TOTP, AuthType.SECURE_PASSWORD, AuthType.EMERGENCY, null};

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        AuthType a = (AuthType) o1;
        AuthType b = (AuthType) o2;
        if (!ArraysKt.contains(this.order, a)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!ArraysKt.contains(this.order, b)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Checking equality first makes two nulls compare as 0 before the null branches run.
        if (a == b) {
            return 0;
        }
        // Null sorts after every auth type.
        if (a == null) {
            return 1;
        }
        if (b == null) {
            return -1;
        }
        return a.compareTo(b);
    }
}
