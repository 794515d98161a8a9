/*
 * Tells Moxy how to fill DeviceListFragment.presenter. getPresenterFields lists one field, whose
 * providePresenter creates the presenter and whose bind then assigns it to the fragment.
 */
package gpm.tnt_premier.featureChangeDevice.list.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureChangeDevice.list.presenters.DeviceListPresenter

internal open class `DeviceListFragment$$PresentersBinder` : PresenterBinder<DeviceListFragment>() {

    override fun getPresenterFields(): List<PresenterField<DeviceListFragment>> =
        listOf(presenterBinder())

    /**
     * LOCAL type with a null tag, so the presenter is tied to this fragment instead of being
     * shared globally.
     */
    open inner class presenterBinder :
        PresenterField<DeviceListFragment>("presenter", PresenterType.LOCAL, null, DeviceListPresenter::class.java) {

        override fun bind(target: DeviceListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeviceListPresenter
        }

        // Creates the presenter with a plain constructor call, not through the injector.
        override fun providePresenter(delegateTarget: DeviceListFragment): MvpPresenter<*> = DeviceListPresenter()
    }
}
