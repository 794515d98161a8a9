/*
 * Finds the first cue point whose chapter type is CAPTIONS in an event bundle's additional content
 * params. For content that is not live, it either wraps that cue point in a component or returns
 * its overlay URL. Both methods repeat the same lookup: bundle slot 15 must hold
 * UmaAdditionalContentParams, or they return null at once, and slot 1 is read as the Content.
 */
package tech.galvatix.player.internal.feature.cuepoints

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle

internal object CaptionsCuePointResolver {
    /**
     * Получаем [CaptionsCuePointComponent] из [EventBundle] или null если его нет.
     *  */
    fun getComponent(
        data: EventBundle,
        componentEventManager: ComponentEventManager
    ): CaptionsCuePointComponent? {

        val chapterMarks = (data.get(15) as? UmaAdditionalContentParams)
            ?: return null
        // A missing or non-Content value in slot 1 gives false, so the content is then treated as
        // not live and the cue point is still resolved.
        val isLive = (data.get(1) as? Content)?.isLive() == true
        val captionsCuePointStructure = chapterMarks.cuePoints?.firstOrNull { it.chapterType == "CAPTIONS" }
        val captionsCuePoint = captionsCuePointStructure?.let {
            CaptionsCuePoint(it.timeSec)
        }
        // captionsCuePoint is non-null exactly when the structure is, so this test reduces to "not
        // live and a CAPTIONS entry found". The !! below relies on that.
        val isExist = !isLive && captionsCuePointStructure != null && captionsCuePoint != null
        return when {
            !isExist -> null
            else -> CaptionsCuePointComponent(cuePoint = captionsCuePoint!!, componentEventManager)
        }
    }

    /** Получаем [CuePoint.overlayUrl] из [EventBundle] или null */
    fun getNextVideoId(data: EventBundle): String? {
        val chapterMarks = (data.get(15) as? UmaAdditionalContentParams)
            ?: return null

        val isLive = (data.get(1) as? Content)?.isLive() == true
        val captionsCuePointStructure = chapterMarks.cuePoints?.firstOrNull { it.chapterType == "CAPTIONS" }
        val captionsCuePoint = captionsCuePointStructure?.let {
            CaptionsCuePoint(it.timeSec)
        }
        return when {
            !isLive && captionsCuePointStructure != null && captionsCuePoint != null ->
                captionsCuePointStructure.overlayUrl
            else -> null
        }
    }
}
