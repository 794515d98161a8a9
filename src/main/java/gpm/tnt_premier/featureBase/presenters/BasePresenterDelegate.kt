/*
 * Mirrors a presenter's lifecycle through calls its owner must make. setUp must run before
 * viewState or params are read, since both are lateinit. attachView and detachView keep
 * attachCount for hasAttachedViews, and onDestroy resets this object's own CompositeDisposable.
 */
package gpm.tnt_premier.featureBase.presenters

import com.arellomobile.mvp.MvpView
import gpm.tnt_premier.domain.entity.SubscriptionsHolder
import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenterDelegate<V: MvpView, P: Any> : SubscriptionsHolder {
    private val compositeDisposable = CompositeDisposable()
    final override val disposable: CompositeDisposable
        get() = compositeDisposable
    protected var attachCount = 0
        private set

    protected lateinit var viewState: V
    protected lateinit var params: P

    open fun onFirstViewAttach() {}

    protected val hasAttachedViews: Boolean get() = attachCount > 0

    fun setUp(viewState: V, params: P) {
        this.viewState = viewState
        this.params = params
    }

    open fun onDestroy() {
        resetCompositeDisposable()
    }

    open fun attachView() {
        attachCount++
    }

    open fun detachView() {
        // Not clamped at zero, so unmatched detach calls make the count negative and
        // hasAttachedViews false.
        attachCount--
    }
}
