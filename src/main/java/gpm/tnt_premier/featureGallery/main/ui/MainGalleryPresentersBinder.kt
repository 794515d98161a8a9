/*
 * Connects the fragment to the MVP library's presenter machinery. It declares one LOCAL presenter
 * field named presenter, of type MainGalleryPresenter, with no tag. The binder obtains that
 * presenter from the fragment's providePresenter and writes the instance the library hands back
 * into the fragment's field.
 */
package gpm.tnt_premier.featureGallery.main.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureGallery.main.presenters.MainGalleryPresenter

internal class `MainGalleryFragment$$PresentersBinder` : PresenterBinder<MainGalleryFragment>() {

    override fun getPresenterFields(): List<PresenterField<MainGalleryFragment>> {
        val fields = mutableListOf<PresenterField<MainGalleryFragment>>()
        fields.add(presenterBinder())
        return fields
    }

    inner class presenterBinder : PresenterField<MainGalleryFragment>(
        "presenter", PresenterType.LOCAL, null, MainGalleryPresenter::class.java
    ) {
        override fun bind(target: MainGalleryFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back the MainGalleryPresenter this field
            // declared.
            target.presenter = presenter as MainGalleryPresenter
        }

        /**
         * Delegates to the fragment, so the DI-injected instance is what the library stores.
         */
        override fun providePresenter(delegateTarget: MainGalleryFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
