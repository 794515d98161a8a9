/*
 * When the sidebar reports that it is not focused, resets the channels screen to the first channel
 * group tab and clears the selected channel. Only the first value of the focus flow is read, so a
 * missing flow, an empty flow or a true value does nothing.
 */
package valvovia

import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController
import one.premier.features.tvchannels.presentationlayer.stores.TvChannelsActions

class SidebarFocusResetLambda(val controller: ChannelsController) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val isSidebarFocusedFlow = controller.isSidebarFocusedFlow()
		var sidebarUnfocused = false
		if (isSidebarFocusedFlow != null && isSidebarFocusedFlow.firstOrNull() == false) {
			sidebarUnfocused = true
		}
		if (sidebarUnfocused) {
			val tabItems = getOrNull(controller.currentValue.channelGroupsTabItems)
			if (tabItems != null) {
				val channelGroupTabItem = tabItems.firstOrNull()
				// Switching is skipped when the first tab is already selected, so the page view
				// and reload happen only on a real change; with tabs [A, B] and A selected,
				// nothing is sent.
				if (channelGroupTabItem != null && controller.currentValue.selectedGroupTabItem != channelGroupTabItem) {
					PageViewEvent("tv-kanaly/" + channelGroupTabItem.tabTitle).send()
					controller.dispatcher.handle(TvChannelsActions.SelectTab(channelGroupTabItem))
					controller.loadChannelsGroup(channelGroupTabItem)
				}
			}
			// The channel is cleared even when there are no tabs or no switch was needed.
			controller.onSelectChannel(null)
		}
	}
}
