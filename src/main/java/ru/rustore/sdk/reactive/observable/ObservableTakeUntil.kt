/*
 * Adds a takeUntil operator by wrapping this observable with the predicate.
 */
package ru.rustore.sdk.reactive.observable

import valvovia.OperatorObservable

public fun <T> Observable<T>.takeUntil(predicate: (T) -> Boolean): Observable<T> =
    OperatorObservable(this, predicate, 5)
