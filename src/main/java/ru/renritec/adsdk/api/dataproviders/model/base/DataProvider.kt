/*
 * Supplies a value on demand; the covariant out T lets a provider of a subtype stand in for its
 * supertype.
 */
package ru.renritec.adsdk.api.dataproviders.model.base

public interface DataProvider<out T> {
    public fun getData(): T
}
