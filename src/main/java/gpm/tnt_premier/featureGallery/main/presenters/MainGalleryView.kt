/*
 * Declares the calls a gallery presenter makes on its screen. Each call carries a Moxy state
 * strategy that decides whether it is kept and replayed to a view that attaches later.
 */
package gpm.tnt_premier.featureGallery.main.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.GallerySectionInfo

interface MainGalleryView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProcessingState(state: ProcessingState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSearch(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBtnBack(isShow: Boolean)

    /**
     * Errors and forced section updates run only once. Lasting state such as titles, spinners and
     * progress keeps only its latest call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    /**
     * This tag must stay equal to the "sections" tag that ShowSectionsCommand uses in
     * MainGalleryView$$State.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "sections")
    fun showSections(sections: List<GallerySectionInfo>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun forceUpdateSections()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSwipeRefresh(isShow: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLogo(isShow: Boolean, logoUrl: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTitle(title: String)
}
