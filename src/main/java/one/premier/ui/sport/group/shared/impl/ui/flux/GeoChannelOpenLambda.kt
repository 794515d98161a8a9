/*
 * Opens a channel only for profiles whose geoRestriction is "ru". Any other value, or a missing
 * profile, shows a warning dialog instead.
 */
package one.premier.ui.sport.group.shared.impl.ui.flux

import one.premier.shared.common.resources.toTextResource
import one.premier.ui.sport.group.shared.entity.SportGroupEvent
import one.premier.ui.sport.group.shared.impl.R

internal suspend fun SportGroupController.geoChannelOpen(channelId: Int?) {
    val profile = accountManager.getProfileConfigOrNull()?.result
    if (profile?.geoRestriction != "ru") {
        dispatcher.handle(
            SportGroupAction.OpenWarningDialog(R.string.translation_not_avaialable.toTextResource())
        )
        return
    }
    // If the provider returns no channel for this id, nothing is dispatched.
    channelProvider.getChannel(channelId.toString())?.let { channel ->
        dispatcher.handle(SportGroupEvent.OpenChannel(channel = channel))
    }
}
