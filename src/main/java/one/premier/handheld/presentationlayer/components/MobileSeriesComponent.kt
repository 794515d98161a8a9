package one.premier.handheld.presentationlayer.components

import androidx.fragment.app.Fragment
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeriesAdapter
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import kotlinx.coroutines.flow.MutableStateFlow
import one.premier.features.downloads.ui_handheld.content_card.presentation.viewmodels.ContentCardDownloadViewModel
import one.premier.video.presentationlayer.adapters.CardImpressionDelegate
import one.premier.video.presentationlayer.adapters.ICardImpressionDelegate
import one.premier.video.presentationlayer.series.ISeriesController
import one.premier.video.presentationlayer.series.SeriesComponent

/**
 * The handheld series component: the content card's series list, whose download clicks go to the
 * content card's download view model.
 */
internal class MobileSeriesComponent(
    fragment: Fragment,
    controller: ISeriesController,
    horizontalPadding: Int,
    errorHandler: IErrorHandler,
    val downloadListener: ContentCardDownloadViewModel,
    contentViewModel: ContentViewModelFlux,
) : SeriesComponent(
    fragment,
    controller,
    horizontalPadding,
    errorHandler,
    contentViewModel,
), IImpressionHelper {
    /**
     * The series cards' impressions, tracked like the content card's own (startImpressionTracking
     * on each film shown).
     */
    private val impressionHelper = ImpressionHelper()

    /**
     * Series cards count as impressed once their image has loaded.
     */
    val seriesImpressionDelegate: CardImpressionDelegate = CardImpressionDelegate(
        object : ICardImpressionDelegate.IListener {
            override fun itemsWithImageLoadedFlow(): MutableStateFlow<Set<Any>> = impressionHelper.itemsWithImageLoadedFlow
        }
    )

    override fun startImpressionTracking(screen: String, prevScreen: String?) {
        impressionHelper.startImpressionTracking(screen, prevScreen)
    }

    override fun onNewSectionItemImpression(gallerySectionInfo: Any, sectionItem: CardImpressionData) {
        impressionHelper.onNewSectionItemImpression(gallerySectionInfo, sectionItem)
    }

    override val itemsWithImageLoadedFlow: MutableStateFlow<Set<Any>>
        get() = impressionHelper.itemsWithImageLoadedFlow

    override fun clearTrackedItems() {
        impressionHelper.clearTrackedItems()
    }

    override fun createSeriesAdapter(): SeriesAdapter = SeriesAdapter(imageLoaderFeature, this)

    override fun onCardImageLoaded(item: Any) {
        super.onCardImageLoaded(item)
        seriesImpressionDelegate.onCardImageReady(item)
    }
}
