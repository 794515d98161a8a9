/*
 * Holds optional previous and next switch buttons, each a mutable holder of input content, a
 * provider and an event-processing function.
 */
package tech.galvatix.player.internal.feature.switching

import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent

internal class VideoSwitchButtonGroup {
  var prevButton: VideoSwitchButton? = null

  var nextButton: VideoSwitchButton? = null

  class VideoSwitchButton {
    var inputContent: InputContent? = null
    var provider: Provider? = null
    /**
     * Null unless assigned directly or through the second constructor; it takes the content plus a
     * callback that accepts content and a provider.
     */
    var processVideoSwitchEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? = null

    constructor()

    constructor(processVideoSwitchEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)) : this() {
      this.processVideoSwitchEventFun = processVideoSwitchEventFun
    }
  }
}
