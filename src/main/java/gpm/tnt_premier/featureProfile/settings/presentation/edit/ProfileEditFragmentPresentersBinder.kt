/*
 * Tells Moxy about the fragment's single presenter field: a local presenter of type
 * ProfileEditPresenter with no tag. The delegate calls providePresenter to get an instance and
 * bind to store it back on the fragment.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class ProfileEditFragmentPresentersBinder : PresenterBinder<ProfileEditFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<ProfileEditFragment>> {
		val presenterBinderList = ArrayList<PresenterField<ProfileEditFragment>>()
		presenterBinderList.add(presenterBinder())
		return presenterBinderList
	}

	inner class presenterBinder : PresenterField<ProfileEditFragment>(
		"presenter",
		PresenterType.LOCAL, null,
		ProfileEditPresenter::class.java
	) {
		override fun bind(target: ProfileEditFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as ProfileEditPresenter
		}

		/**
		 * The presenter already injected into the fragment is returned, so Moxy uses that instance
		 * rather than building its own.
		 */
		override fun providePresenter(objectTarget: ProfileEditFragment): MvpPresenter<*> =
			objectTarget.presenter
	}
}
