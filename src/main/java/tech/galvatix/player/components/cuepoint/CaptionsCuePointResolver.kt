/*
 * Builds a captions cue point component from an event bundle, or returns null when key 15 holds no
 * additional content parameters, the content at key 1 is live, or no cue point is set.
 */
package tech.galvatix.player.components.cuepoint

import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.uma.model.UmaAdditionalContentParams

internal object CaptionsCuePointResolver {

    fun getComponent(
        data: EventBundle,
        componentEventManager: ComponentEventManager
    ): CaptionsCuePointComponent? {

        val additionalInfo = data.get(15) as? UmaAdditionalContentParams
        if (additionalInfo != null) {
            // A missing value at key 1, or one that is not Content, counts as not live, so the
            // component can still be built.
            val isLive = (data.get(1) as? Content)?.isLive == true

            val captionsCuePoint = additionalInfo.captionsCuePoint
            if (!isLive) {
                if (captionsCuePoint != null) {
                    // The event manager is passed in as the component's notifier.
                    return CaptionsCuePointComponent(captionsCuePoint, componentEventManager)
                }
            }
        }
        return null
    }

}
