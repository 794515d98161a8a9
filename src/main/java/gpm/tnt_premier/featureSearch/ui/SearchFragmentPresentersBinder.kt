/*
 * Lets Moxy reach SearchFragment's presenter: getPresenterFields returns one field descriptor for
 * SearchPresenter, marked LOCAL with a null tag. Moxy obtains the instance through the fragment's
 * providePresenter and hands it back through bind, which stores it in fragment.presenter.
 */
package gpm.tnt_premier.featureSearch.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureSearch.presenters.SearchPresenter

class `SearchFragment$$PresentersBinder` : PresenterBinder<SearchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SearchFragment>> = mutableListOf(presenterBinder())

    inner class presenterBinder :
        PresenterField<SearchFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SearchPresenter::class.java
        ) {
        override fun bind(fragment: SearchFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            fragment.presenter = presenter as SearchPresenter
        }

        override fun providePresenter(fragment: SearchFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
