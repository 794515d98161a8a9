/*
 * Lets implementers collect Rx subscriptions with bind and dispose of them all with
 * resetCompositeDisposable.
 */
package gpm.tnt_premier.domain.entity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface SubscriptionsHolder {
    val disposable: CompositeDisposable
    fun Disposable.bind() = disposable.add(this)
    fun resetCompositeDisposable() = disposable.clear()
}
