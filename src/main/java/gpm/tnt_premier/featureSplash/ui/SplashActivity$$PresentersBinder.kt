/*
 * Tells Moxy how to create and inject the activity's single local presenter. providePresenter
 * takes the instance from the activity itself, and bind writes it back into the activity's
 * presenter field, casting it to SplashPresenter.
 */
package gpm.tnt_premier.featureSplash.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureSplash.presenters.SplashPresenter

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {

    inner class presenterBinder : PresenterField<SplashActivity>(
            "presenter", PresenterType.LOCAL, null,
            SplashPresenter::class.java
    ) {

        override fun bind(targetView: SplashActivity, presenter: MvpPresenter<*>) {
            targetView.presenter = presenter as SplashPresenter
        }

        /**
         * The activity returns its injected lateinit presenter, so injection must have happened
         * before this runs; reading the unset field would throw.
         */
        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<SplashActivity>> = mutableListOf<PresenterField<SplashActivity>>().apply {
        add(presenterBinder())
    }
}
