/*
 * Supplies the presenter's view state, creating a new EpisodesDetailsView$$State on each
 * getViewState call.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EpisodesDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `EpisodesDetailsView$$State`()
	}

}
