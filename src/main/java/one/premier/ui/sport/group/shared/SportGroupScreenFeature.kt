/*
 * Declares what a sport group screen's presentation layer offers its UI. It exposes a StateFlow of
 * SportGroupState to render and separate flows for one-off screen events and onboarding events. It
 * also hands out the impression helper and showcases controller. The UI reports lifecycle, focus,
 * gallery selection, scrolling, refresh, dialog and channel actions back through its methods.
 */
package one.premier.ui.sport.group.shared

import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.sport.group.shared.entity.SportGroupEvent
import one.premier.ui.sport.group.shared.entity.SportGroupState

interface SportGroupScreenFeature {

    /**
     * A StateFlow always holds a current value, but this plain Flow only delivers discrete events
     * such as opening a channel.
     */
    val event: Flow<SportGroupEvent>

    val state: StateFlow<SportGroupState>

    val impressionHelper: IImpressionHelper

    val showcasesController: ShowcasesController

    val onboardingsFluxEventFlow: Flow<OnboardingsFluxEvent>

    fun initialize(screen: Screen.SportScreen)

    fun onFirstItemFocused()

    fun onResume()

    /**
     * bannerInfo is typed Any?, so any banner object or null may be passed along with the section
     * and the item index.
     */
    fun updateSelectedItemAndSection(
        bannerInfo: Any?,
        selectedSection: GallerySectionInfo?,
        index: Int,
    )

    fun scrolledUp()

    fun needScrollUp()

    fun refresh(
        isSwipeRefresh: Boolean,
    )

    fun closeWarningDialog()

    fun openChannel(channelId: Int?)

    /**
     * Both values are plain ints describing the first visible list item and its pixel offset, the
     * same names SportGroupState keeps as nullable fields.
     */
    fun updateListPosition(
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    )
}
