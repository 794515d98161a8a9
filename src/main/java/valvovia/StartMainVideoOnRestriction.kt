/*
 * Asks the restrictions listener to start the main video, but only while the player's current
 * content type is RESTRICTION.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.RestrictionsResolver
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

public suspend fun StartMainVideoOnRestriction(restrictionsResolver: RestrictionsResolver) {
    if (restrictionsResolver.restrictionsListener.getPlayerContentType() is VideoPlayer.ContentType.RESTRICTION) {
        restrictionsResolver.restrictionsListener.startMainVideo()
    }
}
