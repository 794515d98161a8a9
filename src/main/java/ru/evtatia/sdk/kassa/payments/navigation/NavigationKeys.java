/*
 * Abstract, so it is not instantiated directly; it only holds the shared route key constant.
 */
package ru.evtatia.sdk.kassa.payments.navigation;

public abstract class NavigationKeys {

    public static final String ROUTE_KEY = "a";
}
