/*
 * Registers one local presenter field, "presenter" of type ProfilePresenter, for ProfileActivity
 * with the MVP library. getPresenterFields returns that single field, providePresenter returns the
 * instance already held by the activity, and bind writes the library's instance back to it.
 */
package gpm.tnt_premier.featureProfile.settings.presentation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProfileActivity$$PresentersBinder` : PresenterBinder<ProfileActivity>() {

    override fun getPresenterFields(): List<PresenterField<ProfileActivity>> {
        val fields = mutableListOf<PresenterField<ProfileActivity>>()
        fields.add(presenterBinder())
        return fields
    }

    inner class presenterBinder : PresenterField<ProfileActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ProfilePresenter::class.java
    ) {

        /**
         * A null or non-ProfilePresenter value makes this cast throw.
         */
        override fun bind(activity: ProfileActivity, presenter: MvpPresenter<*>?) {
            activity.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(activity: ProfileActivity): MvpPresenter<*> {
            return activity.presenter
        }
    }
}
