/*
 * Base Moxy presenter that tracks two kinds of subscriptions and releases them in onDestroy. Rx
 * disposables go into a CompositeDisposable exposed through SubscriptionsHolder and are reset
 * there. LiveData observers registered through observe() use observeForever, so each data/observer
 * pair is recorded and later removed by clearObservers.
 */
package gpm.tnt_premier.featureBase.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import gpm.tnt_premier.domain.entity.SubscriptionsHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<V : MvpView> : MvpPresenter<V>(), SubscriptionsHolder {
    private val compositeDisposable = CompositeDisposable()
    override val disposable: CompositeDisposable
        get() = compositeDisposable

    protected val observers: MutableList<Pair<LiveData<*>, Observer<in Any>>> = mutableListOf()

    /**
     * True while Moxy has at least one view attached to this presenter.
     */
    protected val isViewAttached: Boolean
        get() = attachedViews.isNotEmpty()

    /**
     * observeForever ignores any lifecycle, so the pair is recorded for clearObservers; an
     * observer added to LiveData directly is not removed here.
     */
    protected fun observe(data: LiveData<*>, observer: Observer<in Any>) {
        data.observeForever(observer)
        observers.add(Pair(data, observer))
    }

    /**
     * Keeps [disposable] until the presenter is destroyed, as [disposable].bind() does.
     */
    @JvmName("bindDisposable")
    protected fun bind(disposable: Disposable) = disposable.bind()

    protected fun clearObservers() {
        for (observer in observers) {
            // The cast lets the stored Observer<in Any> be passed to removeObserver; the list is
            // not emptied afterwards.
            @Suppress("UNCHECKED_CAST")
            (observer.first as LiveData<Any>).removeObserver(observer.second)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        resetCompositeDisposable()
        clearObservers()
    }
}
