/*
 * Holds slots for card, session and payment state, each null until something assigns it. It also
 * holds a mutable map keyed by PaymentMethod features.
 */
package spay;

import java.util.Map;

import kotlin.TuplesKt;

import valvovia.MapFactory;

public final class FeatureStore {
    /**
     * These fields are not final and start unset.
     */
    public CardState cardState;
    public SessionState sessionState;
    public PaymentState paymentState;
    /**
     * The map starts with 23 keys, one per listed PaymentMethod, each mapped to null until a value
     * is stored.
     */
    public final Map featureFlags = MapFactory.mutableMapOf(
            TuplesKt.to(PaymentMethod.REFRESH_TOKEN, null),
            TuplesKt.to(PaymentMethod.BNPL, null),
            TuplesKt.to(PaymentMethod.COMPOUND_WALLET, null),
            TuplesKt.to(PaymentMethod.CARD_BALANCE, null),
            TuplesKt.to(PaymentMethod.CARD_HELPER_BNPL, null),
            TuplesKt.to(PaymentMethod.CARD_HELPER_SBP, null),
            TuplesKt.to(PaymentMethod.CARD_HELPER_CREDIT, null),
            TuplesKt.to(PaymentMethod.CARD_HELPER_DEBIT, null),
            TuplesKt.to(PaymentMethod.RETRIES, null),
            TuplesKt.to(PaymentMethod.S_BONUSES, null),
            TuplesKt.to(PaymentMethod.S_BONUSES_PAYMENT, null),
            TuplesKt.to(PaymentMethod.CARD_LIST_SORT, null),
            TuplesKt.to(PaymentMethod.USE_CACHED_CARDS_LIST, null),
            TuplesKt.to(PaymentMethod.SSL, null),
            TuplesKt.to(PaymentMethod.DYNATRACE_METRICS, null),
            TuplesKt.to(PaymentMethod.CLICKSTREAM_METRICS, null),
            TuplesKt.to(PaymentMethod.LOCAL_SESSION_ID, null),
            TuplesKt.to(PaymentMethod.SEAMLESS_AUTHORIZATION, null),
            TuplesKt.to(PaymentMethod.PAY_BINDING, null),
            TuplesKt.to(PaymentMethod.S_BONUSES_PAYMENT_V2, null),
            TuplesKt.to(PaymentMethod.PHONE_NUMBER_AUTH, null),
            TuplesKt.to(PaymentMethod.APP_AUTH, null),
            TuplesKt.to(PaymentMethod.PHONE_NUMBER_AUTH_SSL, null)
    );
}
