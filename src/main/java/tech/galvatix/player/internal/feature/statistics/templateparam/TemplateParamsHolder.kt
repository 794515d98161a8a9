/*
 * Combines the public and internal player event listener contracts with
 * PlaybackParamsChangeListener, so one object receives player events and playback param changes.
 * Its setters take EventBundle data, and each of its two getters returns a TemplateParams.
 */
package tech.galvatix.player.internal.feature.statistics.templateparam

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Holds the [TemplateParams] used to resolve statistic templates.
 */
internal interface TemplateParamsHolder :
    PlayerEventListener,
    InternalPlayerEventListener,
    PlaybackParamsHolder.PlaybackParamsChangeListener {
    fun setTemplateParams(data: EventBundle)

    fun resetCaptionsTime()

    fun setAppDeviceParams(data: EventBundle)

    fun setSubsParameter()

    fun getTemplateParams(): TemplateParams

    fun getActualParams(): TemplateParams
}
