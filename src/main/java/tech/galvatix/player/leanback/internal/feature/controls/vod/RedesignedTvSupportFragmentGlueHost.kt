/*
 * Passes the given fragment to the base constructor and forwards last-key and playback-state
 * updates to it only when it is a RedesignedUmaPlayerFragment; otherwise these calls do nothing.
 */
package tech.galvatix.player.leanback.internal.feature.controls.vod

import valvovia.s2.b
import valvovia.s2.f

import tech.galvatix.player.leanback.pub.RedesignedUmaPlayerFragment

internal class RedesignedTvSupportFragmentGlueHost(private val tvFragment: b) : f(tvFragment) {

    fun setLastKey(key: Int?) {
        (tvFragment as? RedesignedUmaPlayerFragment)?.setLastKey(key)
    }

    fun setPlaybackState(isVideoPlay: Boolean) {
        (tvFragment as? RedesignedUmaPlayerFragment)?.setPlaybackState(isVideoPlay)
    }
}
