/*
 * Moxy presenter binder for RootActivity. It declares one local presenter field named presenter,
 * gets the instance through the activity's providePresenter, and writes the presenter Moxy
 * supplies back into that field.
 */
package gpm.tnt_premier.featureRoot.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureRoot.presenters.RootPresenter

class `RootActivity$$PresentersBinder` : PresenterBinder<RootActivity>() {

    override fun getPresenterFields(): List<PresenterField<RootActivity>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<RootActivity>("presenter", PresenterType.LOCAL, null, RootPresenter::class.java) {
        override fun bind(target: RootActivity?, presenter: MvpPresenter<*>?) {
            target?.presenter = presenter as RootPresenter
        }
        // Delegates to the activity, which returns its Toothpick-injected presenter instead of
        // constructing a new one.
        override fun providePresenter(delegated: RootActivity?): MvpPresenter<*> {
            return delegated?.providePresenter()!!
        }
    }
}
