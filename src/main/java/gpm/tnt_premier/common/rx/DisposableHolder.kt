package gpm.tnt_premier.common.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the Rx subscriptions of one owner (a view model or controller) until it disposes them.
 * dispose() ends every subscription held so far; the holder stays usable for new ones.
 */
class DisposableHolder {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun dispose() {
        disposables.clear()
    }
}

/**
 * Hands this subscription to the holder, so it ends with the holder's dispose().
 */
fun Disposable.bind(holder: DisposableHolder): Disposable = also { holder.add(it) }
