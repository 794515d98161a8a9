package one.premier.video.presentationlayer.adapters

import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import valvovia.IdleScrollListener

private val sectionImpressionJobs = WeakHashMap<View, Job?>()

/**
 * Scans the visible sections again each time scrolling stops. Each call adds another listener.
 */
fun RecyclerView.trackSectionsForAnalyticsOnScroll(
    helperProvider: ISectionImpressionHelperProvider,
    onNewSectionItemImpression: (sectionInfo: Any?, data: CardImpressionData) -> Unit
) {
    val onScrollStateListener = IdleScrollListener {
        // Here we get all the impressions happened in a feed.
        trackSectionForAnalytics(helperProvider = helperProvider, onNewSectionItemImpression)
    }
    addOnScrollListener(onScrollStateListener)
}

fun RecyclerView.trackSectionForAnalytics(
    helperProvider: ISectionImpressionHelperProvider,
    onNewSectionItemImpression: (sectionInfo: Any?, data: CardImpressionData) -> Unit
) {
    children.forEach {
        // Here we get all the impressions happened in a section (or a list with horizontal orientation)
        val sectionImpressionHelper = helperProvider.getSectionImpressionHelper(
            sectionPosition = getChildAdapterPosition(it)
        ) ?: return
        trackSectionHolderForAnalytics(
            sectionImpressionHelper = sectionImpressionHelper,
            view = it,
            onNewSectionItemImpression = onNewSectionItemImpression,
        )
    }
}

/**
 * Observing impressions of a single feed block view.
 */
fun RecyclerView.trackSectionHolderForAnalytics(
    sectionImpressionHelper: SectionImpressionHelper,
    view: View,
    onNewSectionItemImpression: (sectionInfo: Any?, data: CardImpressionData) -> Unit
) {
    // The section info is read once, so every later emission reports this value.
    val messageSectionInfo = sectionImpressionHelper.sectionInfo()
    val impressionsFlow = sectionImpressionHelper.cardsImpressionFlow()
    // Nothing starts if the view has no lifecycle owner. Each call replaces the view's previous collector,
    // which otherwise lives as long as the owner's scope.
    sectionImpressionJobs[view]?.cancel()
    sectionImpressionJobs[view] = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
        impressionsFlow.collectLatest { elements ->
            // Here we get all the items with completed impressions happened in a specific section/list
            elements.forEach {
                // Here we get a specific items that were impressed
                onNewSectionItemImpression(messageSectionInfo, it)
            }
        }
    }
}
