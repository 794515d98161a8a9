/*
 * Registers the one presenter field of GallerySectionFragment with Moxy. getPresenterFields
 * returns a fresh list with a single descriptor. That descriptor names the field presenter and
 * marks it LOCAL with a null tag. It gets the instance from the fragment's providePresenter and
 * writes it back through bind.
 */
package gpm.tnt_premier.featureGallery.sections.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureGallery.sections.presenters.GallerySectionPresenter

/** PresenterBinder for [GallerySectionFragment]*/
class `GallerySectionFragment$$PresentersBinder` : PresenterBinder<GallerySectionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<GallerySectionFragment>> {
        val presenters = ArrayList<PresenterField<GallerySectionFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<GallerySectionFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        GallerySectionPresenter::class.java
    ) {
        override fun bind(fragment: GallerySectionFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy hands back the GallerySectionPresenter class this descriptor
            // declared.
            fragment.presenter = presenter as GallerySectionPresenter
        }

        override fun providePresenter(fragment: GallerySectionFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
