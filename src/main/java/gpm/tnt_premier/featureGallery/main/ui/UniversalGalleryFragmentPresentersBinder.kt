/*
 * Lets the MVP library find and fill the fragment's single presenter field. getPresenterFields
 * returns one descriptor for the field named "presenter", with LOCAL type and a null tag. The
 * library gets the instance through providePresenter and stores it back through bind.
 */
package gpm.tnt_premier.featureGallery.main.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureGallery.main.presenters.UniversalGalleryPresenter

class `UniversalGalleryFragment$$PresentersBinder`: PresenterBinder<UniversalGalleryFragment>() {


    override fun getPresenterFields(): List<PresenterField<UniversalGalleryFragment>> {
        val presenters = mutableListOf<PresenterField<UniversalGalleryFragment>>()

        presenters.add(presenterBinder());
        return presenters
    }

    inner class presenterBinder : PresenterField<UniversalGalleryFragment>(
        "presenter",
        com.arellomobile.mvp.presenter.PresenterType.LOCAL,
        null,
        UniversalGalleryPresenter::class.java
    ) {
        override
         fun bind(`object`: UniversalGalleryFragment, presenter: MvpPresenter<*>?){
            // The cast throws a ClassCastException if the library passes any presenter other than
            // a UniversalGalleryPresenter.
            `object`.presenter = presenter as UniversalGalleryPresenter
        }

        override
         /**
          * Returns the fragment's injected lateinit field, so injection must finish before the
          * library asks for the presenter.
          */
         fun providePresenter(objector: UniversalGalleryFragment) : MvpPresenter<*> =
            objector.providePresenter()

    }

}
