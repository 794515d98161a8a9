/*
 * Defines the contract the ad player listener uses to drive the ad screen: play button, skip and
 * pass-through controls, domain, duration, player attachment and VPAID switching. Methods with
 * bodies are no-ops by default, so an implementation overrides only the mute, fullscreen and VPAID
 * lifecycle calls it supports. isStateStartedAtLeast reports false unless overridden.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.ui

import androidx.media3.exoplayer.ExoPlayer

import tech.galvatix.player.internal.feature.ads.core.domain.model.Vpaid

internal interface BaseAdvertView {

    fun isShowTimerText(): Boolean

    fun setShowTimerText(setShowTimerText: Boolean)

    fun setDisableAdvertButton()

    fun hidePlayButton()

    fun showPlayButton()

    fun initPlayButton()

    fun changePlayButtonVisibility()

    fun updatePlayButton(isPlaying: Boolean)

    fun hide()

    fun showVideoAfterAdvert()

    fun showSkipTime(time: Long)

    fun hideSkipTime()

    fun showSkipAd()

    fun hideSkip()

    fun showThrough(throughText: String)

    fun hideThrough()

    fun showDuration()

    /**
     * AdvertPlayerListener calls this only for sequences of more than one ad, for example with (2,
     * 3).
     */
    fun showPassThrough(current: Int, total: Int)

    fun hidePassThrough()

    fun hideDomain()

    fun updateDomain(adDomain: String)

    fun playPauseAd(isPause: Boolean)

    fun updateDuration(duration: Long)

    fun showVpaid()

    fun resetPlayer()

    fun setPlayer(player: ExoPlayer)

    fun setVpaid(isVpaid: Vpaid)

    fun setVpaidPlayer(isVpaid: Boolean?)

    fun isVpaidPlayer(): Boolean?

    fun unmute() {}

    fun mute() {}

    fun setVpaidFullscreen() {}

    fun cancelVpaidTimer() {}

    fun switchToVpaidPlayer() {}

    fun switchToVastPlayer() {}

    fun resetVpaid() {}

    fun destroyVpaid() {}

    /**
     * Находится ли вью как минимум в состоянии STARTED; по умолчанию false.
     */
    fun isStateStartedAtLeast(): Boolean = false
}
