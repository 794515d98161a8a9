/*
 * Tells the MVP library that PinFragment has one local presenter field, "presenter", of type
 * ProfilePinPresenter. providePresenter returns the fragment's injected instance, and bind writes
 * the library's instance back into that field, so the fragment and the library share one
 * presenter.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PinFragment$$PresentersBinder` :
    PresenterBinder<PinFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PinFragment>> {
        return mutableListOf<PresenterField<PinFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<PinFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ProfilePinPresenter::class.java) {
        override fun bind(
            target: PinFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as ProfilePinPresenter
        }

        override fun providePresenter(
            target: PinFragment
        ): MvpPresenter<*> = target.presenter
    }
}
