package gpm.tnt_premier.handheld.presentationlayer.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import kotlinx.coroutines.flow.Flow
import one.premier.base.common.IEvent
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardController
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardPlayerController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore

/**
 * The channel card's state holder: the tabs controller (group tabs, channel row, open channel)
 * and the player controller (open channel and its schedule), both living as long as the card.
 */
class ChannelCardViewModel(application: Application) : AndroidViewModel(application) {

    val controllerTabs = ChannelCardController(application, viewModelScope)

    val controllerPlayer = ChannelCardPlayerController(viewModelScope)

    /**
     * One-off events of the tabs store (pages available, page not found, channel changed).
     */
    val sideEffects: Flow<IEvent> = controllerTabs.store.eventFlow

    /**
     * Makes [itemChannelInfo] the open channel and reports it, so the card can show it.
     */
    fun openChannel(itemChannelInfo: ItemChannelInfo) {
        controllerTabs.dispatcher.handle(ChannelCardTabsStore.UpdateSelectedChannel(itemChannelInfo))
        controllerTabs.dispatcher.handle(ChannelCardTabsStore.SelectChannelTab(itemChannelInfo))
        controllerTabs.dispatcher.handle(ChannelCardTabsStore.PagesAvailable(itemChannelInfo))
    }

    /**
     * Loads the channel group tabs of page [pageId] for [itemChannelInfo], opening the tab
     * [selectedChannelGroupTabId] when it is given.
     */
    fun collectChannelsAppConfig(itemChannelInfo: ItemChannelInfo, pageId: Int, selectedChannelGroupTabId: String?) {
        if (controllerTabs.currentValue.currentSelectedChannel == null) {
            controllerTabs.dispatcher.handle(ChannelCardTabsStore.UpdateSelectedChannel(itemChannelInfo))
        }
        controllerTabs.initTabs(pageId, selectedChannelGroupTabId, null)
    }
}
