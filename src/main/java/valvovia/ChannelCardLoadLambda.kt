/*
 * Handles the result of loading a channel for the channel card. A successful, non-null channel
 * becomes an ItemChannelInfo that the dispatcher sets as the selected channel. An ApiException
 * failure is dispatched as a page-not-found error. A null result or any other failure dispatches
 * nothing.
 */
package valvovia

import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore

class ChannelCardLoadLambda(val controller: ChannelCardController) : suspend (Result<ChannelV2>?) -> Unit {

	override suspend fun invoke(result: Result<ChannelV2>?) {
		if (result != null) {
			if (result.isSuccess) {
				val channelV2 = result.getOrNull()
				if (channelV2 != null) {
					// The platform tag passed to create depends on whether the context is a TV
					// device.
					val itemChannelInfo = ItemChannelInfo.create(channelV2, if (controller.context.isTv()) "valvoro_android_tv" else "valvoro_android")
					controller.dispatcher.handle(ChannelCardTabsStore.UpdateSelectedChannel(itemChannelInfo))
				}
			}
			val exceptionOrNull = result.exceptionOrNull()
			if (exceptionOrNull is ApiException) {
				controller.dispatcher.handle(ChannelCardTabsStore.PageNotFoundError(exceptionOrNull))
			}
		}
	}
}
