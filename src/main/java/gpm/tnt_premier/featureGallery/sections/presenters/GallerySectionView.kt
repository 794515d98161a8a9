/*
 * Declares the calls a gallery section presenter can make beyond those of PagingView: hiding the
 * header, toggling the arrow, setting the title, and showing or hiding the freemium banner. Each
 * call is marked AddToEndSingleStrategy, so a view that attaches later receives only the latest
 * call of each kind.
 */
package gpm.tnt_premier.featureGallery.sections.presenters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.feed.Cardgroup

interface GallerySectionView : PagingView<PostModel> {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideHeader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showArrow(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title:String)

    /**
     * isActive and cardgroups arrive in one call, so a replay never pairs a flag with groups from
     * another call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFreemiumBanner(isActive: Boolean, cardgroups: List<Cardgroup>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideFreemiumBanner()
}
