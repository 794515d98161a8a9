/*
 * Tells Moxy the fragment has one presenter field, named presenter, which is local and has no tag.
 * Moxy takes the instance from the fragment's providePresenter and writes the bound presenter back
 * into that field.
 */
package gpm.tnt_premier.featureFavorites.details.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureFavorites.details.presenters.FavoritesDetailPresenter

class `FavoritesDetailFragment$$PresentersBinder` : PresenterBinder<FavoritesDetailFragment>() {
    override fun getPresenterFields(): List<PresenterField<FavoritesDetailFragment>> = arrayListOf(presenterBinder())

    inner class presenterBinder : PresenterField<FavoritesDetailFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            FavoritesDetailPresenter::class.java) {
        override fun providePresenter(fragment: FavoritesDetailFragment): MvpPresenter<*> =
                fragment.providePresenter()

        override fun bind(fragment: FavoritesDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            fragment.presenter = presenter as FavoritesDetailPresenter
        }
    }
}
