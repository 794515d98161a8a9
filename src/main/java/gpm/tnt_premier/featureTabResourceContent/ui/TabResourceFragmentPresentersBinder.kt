/*
 * Tells Moxy which field of TabResourceFragment holds its presenter and how to get and assign that
 * presenter. getPresenterFields returns one field descriptor. Moxy calls the descriptor's
 * providePresenter to get the fragment's injected instance, then calls bind to store it back into
 * the fragment.
 */
package gpm.tnt_premier.featureTabResourceContent.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureTabResourceContent.presenters.TabResourcePresenter

class `TabResourceFragment$$PresentersBinder` : PresenterBinder<TabResourceFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<TabResourceFragment>> {
        val vp: MutableList<PresenterField<TabResourceFragment>> =
            ArrayList<PresenterField<TabResourceFragment>>()
        vp.add(presenterBinder())
        return vp
    }

    /**
     * Declares a LOCAL presenter of type TabResourcePresenter in the field "presenter", with no
     * explicit tag.
     */
    inner class presenterBinder :
        PresenterField<TabResourceFragment>("presenter", PresenterType.LOCAL, null, TabResourcePresenter::class.java) {
        override fun bind(fragment: TabResourceFragment?, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes a presenter of any other type.
            fragment!!.presenter = presenter as TabResourcePresenter
        }

        override fun providePresenter(fragment: TabResourceFragment?): MvpPresenter<*> {
            return fragment!!.providePresenter()
        }
    }
}
