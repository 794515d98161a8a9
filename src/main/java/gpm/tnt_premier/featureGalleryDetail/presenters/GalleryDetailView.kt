/*
 * Declares the only command the gallery detail presenter sends to its view.
 */
package gpm.tnt_premier.featureGalleryDetail.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface GalleryDetailView : MvpView {
    /**
     * Only the latest title is kept and replayed to views that attach later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTitle(title: String)

}
