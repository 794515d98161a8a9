/*
 * Presents a sport-group screen by handing every stream and command to one SportGroupController.
 * The state, event and onboarding-event flows are taken from the controller once, when the object
 * is built, and kept as properties. The event stream is narrowed to SportGroupEvent values.
 * Commands such as initialize, refresh and list-position updates are passed on unchanged, so the
 * controller alone sets their order and effect on state. The impression helper and showcases
 * controller are only held here so callers can reach them.
 */
package one.premier.ui.sport.group.shared.impl

import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.sport.group.shared.SportGroupScreenFeature
import one.premier.ui.sport.group.shared.entity.SportGroupEvent
import one.premier.ui.sport.group.shared.entity.SportGroupState
import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupController

class SportGroupScreenFeatureImpl(
    private val sportGroupController: SportGroupController,
    override val impressionHelper: IImpressionHelper,
    override val showcasesController: ShowcasesController,
) : SportGroupScreenFeature {

    /**
     * state() is called once at construction, so every caller gets the same StateFlow object.
     */
    override val state: StateFlow<SportGroupState> = sportGroupController.state()

    /**
     * filterIsInstance drops any emitted value that is not a SportGroupEvent. As a cold operator,
     * it reruns for each new collector.
     */
    override val event: Flow<SportGroupEvent> = sportGroupController.event()
        .filterIsInstance<SportGroupEvent>()

    override val onboardingsFluxEventFlow: Flow<OnboardingsFluxEvent> = sportGroupController.onboardingsEventFlow

    /**
     * Each command returns whatever the matching controller call returns.
     */
    override fun initialize(screen: Screen.SportScreen) = sportGroupController.initialize(screen)
    override fun needScrollUp() = sportGroupController.needScrollUp()
    override fun onFirstItemFocused() = sportGroupController.onFirstItemFocused()
    override fun onResume() = sportGroupController.onResume()
    override fun openChannel(channelId: Int?) = sportGroupController.openChannel(channelId)
    override fun refresh(isSwipeRefresh: Boolean) = sportGroupController.refresh(isSwipeRefresh)
    override fun scrolledUp() = sportGroupController.scrolledUp()
    override fun updateListPosition(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) =
        sportGroupController.updateListPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset)
    /**
     * bannerInfo is untyped and passed on as is, so the controller decides what it accepts.
     */
    override fun updateSelectedItemAndSection(bannerInfo: Any?, selectedSection: GallerySectionInfo?, index: Int) =
        sportGroupController.updateSelectedItemAndSection(bannerInfo, selectedSection, index)

    override fun closeWarningDialog() = sportGroupController.closeWarningDialog()
}
