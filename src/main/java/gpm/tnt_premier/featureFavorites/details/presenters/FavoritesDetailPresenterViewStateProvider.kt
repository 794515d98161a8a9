/*
 * Supplies the screen's view state: each getViewState call creates a new
 * FavoritesDetailView$$State instance.
 */
package gpm.tnt_premier.featureFavorites.details.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FavoritesDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FavoritesDetailView$$State`()
    }
}
