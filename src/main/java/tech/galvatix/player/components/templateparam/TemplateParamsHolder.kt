package tech.galvatix.player.components.templateparam

import tech.galvatix.player.components.InternalPlayerEventListener
import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * The interface for a template parameter holder.
 */
internal interface TemplateParamsHolder : PlayerEventListener, InternalPlayerEventListener, PlaybackParamsHolder.PlaybackParamsChangeListener {

    /**
     * @return original params
     */
    val templateParams: TemplateParams

    /**
     * @return actual (updated) params
     */
    val actualParams: TemplateParams

    /**
     * Updating [templateParams]
     */
    fun setTemplateParams(data: EventBundle?)

    /**
     * Updating player subtitles state
     */
    fun setSubsParameter()

}
