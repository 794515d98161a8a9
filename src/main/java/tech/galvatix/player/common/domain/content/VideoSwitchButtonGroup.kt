/*
 * Holds optional next and previous switch buttons, each storing content, a provider and a function
 * that takes content plus a callback receiving content and a provider.
 */
package tech.galvatix.player.common.domain.content

import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent

class VideoSwitchButtonGroup {
        var nextButton: VideoSwitchButton? = null
        var prevButton: VideoSwitchButton? = null

        class VideoSwitchButton(
                var processVideoSwitchEventFun: (InputContent, (InputContent, Provider) -> Unit) -> Unit,
        ) {
                var inputContent: InputContent? = null
                var provider: Provider? = null
        }
}
