/*
 * Tells Moxy that GalleryDetailFragment has one presenter field, named presenter, of type
 * GalleryDetailPresenter with LOCAL type. It also says how to create that presenter, through the
 * fragment's providePresenter, and how to write it back into the fragment.
 */
package gpm.tnt_premier.featureGalleryDetail.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureGalleryDetail.presenters.GalleryDetailPresenter

import java.util.ArrayList

open class `GalleryDetailFragment$$PresentersBinder` : PresenterBinder<GalleryDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<GalleryDetailFragment>> {
        val presenterFields: MutableList<PresenterField<GalleryDetailFragment>> = ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    open inner class presenterBinder : PresenterField<GalleryDetailFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        GalleryDetailPresenter::class.java
    ) {
        override fun bind(target: GalleryDetailFragment, presenter: MvpPresenter<*>?) {
            // Writes the presenter Moxy keeps for this fragment into the field. The cast throws if
            // Moxy passes any other presenter type.
            target.presenter = presenter as GalleryDetailPresenter
        }

        override fun providePresenter(delegated: GalleryDetailFragment): MvpPresenter<*> {
            // Delegates to the fragment, which returns its injected instance, so Moxy never
            // constructs the presenter itself.
            return delegated.providePresenter()
        }
    }
}
