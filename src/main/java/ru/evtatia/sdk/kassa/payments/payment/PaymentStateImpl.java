/*
 * Mutable payment state: a selection flag that starts false and an item list that starts empty.
 */
package ru.evtatia.sdk.kassa.payments.payment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PaymentStateImpl implements PaymentStateContract {

    public boolean isSelected;

    public List items = CollectionsKt.emptyList();
}
