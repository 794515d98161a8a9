package gpm.tnt_premier.featureChangeDevice.change.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureChangeDevice.change.presenters.ChooseDevicePresenter

class `ChooseDeviceFragment$$PresentersBinder` : PresenterBinder<ChooseDeviceFragment>() {
	/**
	 * Returns list of fields of delegates to presenter
	 */
	override fun getPresenterFields(): MutableList<PresenterField<ChooseDeviceFragment>> {
		// The list holds one entry, for the presenter field of ChooseDeviceFragment.
		val data: MutableList<PresenterField<ChooseDeviceFragment>> =
			ArrayList<PresenterField<ChooseDeviceFragment>>()
		data.add(presenterBinder())
		return data
	}

	/**
	 * This is a local presenter with a null tag. providePresenter defers to the fragment, which
	 * returns its injected field.
	 */
	inner class presenterBinder : PresenterField<ChooseDeviceFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		ChooseDevicePresenter::class.java,
	) {
		/**
		 * Inject [presenter] to target [delegated]
		 *
		 * @param delegated target object
		 * @param presenter presenter, that exists in presenter container
		 */
		override fun bind(
			delegated: ChooseDeviceFragment,
			presenter: MvpPresenter<*>,
		) {
			// The cast throws ClassCastException if the container holds a presenter of another
			// type.
			delegated.presenter = presenter as ChooseDevicePresenter
		}

		/**
		 * Provides a presenter instance
		 *
		 * @param delegated target object
		 * @return instance of provided presenter
		 */
		override fun providePresenter(delegated: ChooseDeviceFragment): MvpPresenter<*> =
			delegated.providePresenter()
	}
}
