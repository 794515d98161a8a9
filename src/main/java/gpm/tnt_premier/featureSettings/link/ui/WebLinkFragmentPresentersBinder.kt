/*
 * Tells the MVP framework that WebLinkFragment has a single presenter field, "presenter", of type
 * WebLinkPresenter. The framework gets the instance from fragment.providePresenter, which returns
 * the injected one. Binding then writes that instance back into the field.
 */
package gpm.tnt_premier.featureSettings.link.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureSettings.link.presenters.WebLinkPresenter

import java.util.ArrayList

class `WebLinkFragment$$PresentersBinder` : PresenterBinder<WebLinkFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<WebLinkFragment>> {

        val presenterFields: MutableList<PresenterField<WebLinkFragment>> = ArrayList()
        presenterFields += PresenterFieldBinder()
        return presenterFields
    }

    /**
     * Declares the field name, the LOCAL presenter type, no tag and the presenter class, in that
     * order.
     */
    inner class PresenterFieldBinder : PresenterField<WebLinkFragment>(
        "presenter", PresenterType.LOCAL, null, WebLinkPresenter::class.java
    ) {

        override fun bind(fragment: WebLinkFragment, presenter: MvpPresenter<*>) {
            // The cast throws if any presenter type other than WebLinkPresenter is passed in.
            fragment.presenter = presenter as WebLinkPresenter
        }

        override fun providePresenter(fragment: WebLinkFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
