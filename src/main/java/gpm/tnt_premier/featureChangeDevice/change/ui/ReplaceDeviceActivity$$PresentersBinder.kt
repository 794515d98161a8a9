package gpm.tnt_premier.featureChangeDevice.change.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureChangeDevice.change.presenters.ReplaceDevicePresenter

class `ReplaceDeviceActivity$$PresentersBinder` : PresenterBinder<ReplaceDeviceActivity>() {
	/**
	 * Returns list of fields of delegates to presenter
	 */
	override fun getPresenterFields(): MutableList<PresenterField<ReplaceDeviceActivity>> {
		val data: MutableList<PresenterField<ReplaceDeviceActivity>> =
			ArrayList<PresenterField<ReplaceDeviceActivity>>()
		// The list holds one entry, for the presenter field of ReplaceDeviceActivity.
		data.add(presenterBinder())
		return data
	}

	inner class presenterBinder : PresenterField<ReplaceDeviceActivity>(
		"presenter",
		PresenterType.LOCAL,
		null,
		ReplaceDevicePresenter::class.java,
	) {
		/**
		 * Inject [presenter] to target [delegated]
		 *
		 * @param delegated target object
		 * @param presenter presenter, that exists in presenter container
		 */
		override fun bind(
			delegated: ReplaceDeviceActivity,
			presenter: MvpPresenter<*>,
		) {
			// The cast throws ClassCastException if the container holds a presenter of another
			// type.
			delegated.presenter = presenter as ReplaceDevicePresenter
		}

		/**
		 * Provides a presenter instance
		 *
		 * @param delegated target object
		 * @return instance of provided presenter
		 */
		override fun providePresenter(delegated: ReplaceDeviceActivity): MvpPresenter<*> =
			delegated.presenter
	}

}
