/*
 * Lets the MVP library fill the fragment's presenter field. It exposes a single local field named
 * "presenter" with no tag, and that field asks the fragment for the instance through
 * providePresenter(). Then bind() stores the result back into the fragment.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureChangeDevice.change.presenters.StartFlowReplaceDevicePresenter

class `ReplaceDeviceStartFlowFragment$$PresentersBinder` : PresenterBinder<ReplaceDeviceStartFlowFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ReplaceDeviceStartFlowFragment>> =
        mutableListOf<PresenterField<ReplaceDeviceStartFlowFragment>>(
        presenterBinder()
        )
    inner class presenterBinder : PresenterField<ReplaceDeviceStartFlowFragment>("presenter",
        PresenterType.LOCAL, null, StartFlowReplaceDevicePresenter::class.java) {
        override fun bind(target: ReplaceDeviceStartFlowFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library hands over any other presenter
            // type, so providePresenter must return a StartFlowReplaceDevicePresenter.
            target.presenter = presenter as StartFlowReplaceDevicePresenter
        }


        // The fragment returns its DI-injected presenter here, so the library keeps that instance
        // and does not build its own.
        override fun providePresenter(delegated: ReplaceDeviceStartFlowFragment): MvpPresenter<*> =
            delegated.providePresenter()

    }
}
