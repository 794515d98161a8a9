/*
 * Tells the MVP library that AuthFlowActivity has one presenter field named presenter, of LOCAL
 * type with a null tag, holding an AuthFlowPresenter. bind stores the library's presenter into the
 * activity, and providePresenter returns the instance already injected there.
 */
package gpm.tnt_premier.featureAuth.ui.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureAuth.presenters.main.AuthFlowPresenter

class `AuthFlowActivity$$PresentersBinder` : PresenterBinder<AuthFlowActivity>() {
    class presenterBinder : PresenterField<AuthFlowActivity>(
        "presenter", PresenterType.LOCAL, null, AuthFlowPresenter::class.java
    ) {
        override fun bind(target: AuthFlowActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes null or any type other than AuthFlowPresenter.
            target.presenter = presenter as AuthFlowPresenter
        }

        override fun providePresenter(target: AuthFlowActivity): MvpPresenter<*> {
            return target.presenter
        }
    }

    /**
     * Each call builds a new list holding one field entry.
     */
    override fun getPresenterFields(): List<PresenterField<AuthFlowActivity>> {
        val binders = arrayListOf<PresenterField<AuthFlowActivity>>()
        binders += presenterBinder()
        return binders
    }
}
