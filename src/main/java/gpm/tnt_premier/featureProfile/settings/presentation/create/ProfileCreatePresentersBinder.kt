/*
 * Connects the fragment's presenter property to the com.arellomobile MVP library.
 * getPresenterFields lists one LOCAL field named presenter of type ProfileCreatePresenter.
 * providePresenter returns the fragment's injected instance, and bind writes the presenter the
 * library supplies back onto the fragment.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `ProfileCreateFragment$$PresentersBinder` : PresenterBinder<ProfileCreateFragment>() {
    override fun getPresenterFields(): List<PresenterField<ProfileCreateFragment>> {
        return mutableListOf<PresenterField<ProfileCreateFragment>>().apply {
            this.add(presenterBinder())
        }
    }

    inner class presenterBinder() : PresenterField<ProfileCreateFragment>(
        "presenter", PresenterType.LOCAL, null, ProfileCreatePresenter::class.java
    ) {
        override fun bind(target: ProfileCreateFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library supplying a ProfileCreatePresenter for this field.
            target.presenter = presenter as ProfileCreatePresenter
        }

        override fun providePresenter(target: ProfileCreateFragment): MvpPresenter<*> =
            target.presenter
    }
}
