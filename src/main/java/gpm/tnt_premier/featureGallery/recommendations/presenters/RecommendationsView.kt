/*
 * Declares the one command the recommendations presenter sends to its view.
 */
package gpm.tnt_premier.featureGallery.recommendations.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.objects.feed.GallerySectionInfo

interface RecommendationsView : MvpView {

	/**
	 * Moxy keeps only the latest call and replays it to a view that re-attaches.
	 */
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun updateGallery(gallerySectionInfo: GallerySectionInfo?)
}
