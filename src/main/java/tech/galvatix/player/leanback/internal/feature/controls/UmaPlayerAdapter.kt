/*
 * Passes each playback call on to the wrapped leanbackPlayerAdapter.
 */
package tech.galvatix.player.leanback.internal.feature.controls

import android.annotation.SuppressLint
import valvovia.h4.a
import valvovia.u2.c
import valvovia.u2.e

/**
 * Every override except getSupportedActions forwards to leanbackPlayerAdapter unchanged. The
 * positions and durations it returns are the wrapped adapter's values. Host attach and detach are
 * passed through too, so the wrapped adapter sees the same host lifecycle as this one.
 */
@SuppressLint("RestrictedApi")
class UmaPlayerAdapter(val leanbackPlayerAdapter: a) : e() {

    /**
     * Bit mask read by getSupportedActions. It starts at 0, so no actions are reported until
     * internal code sets it.
     */
    internal var actions: Long = 0

    override fun fastForward() {
        leanbackPlayerAdapter.fastForward()
    }

    override fun getBufferedPosition(): Long {
        return leanbackPlayerAdapter.bufferedPosition
    }

    override fun getCurrentPosition(): Long {
        return leanbackPlayerAdapter.currentPosition
    }

    override fun getDuration(): Long {
        return leanbackPlayerAdapter.duration
    }

    /**
     * This is the only query answered locally instead of by the wrapped adapter.
     */
    override fun getSupportedActions(): Long {
        return actions
    }

    override fun isPlaying(): Boolean {
        return leanbackPlayerAdapter.isPlaying
    }

    override fun isPrepared(): Boolean {
        return leanbackPlayerAdapter.isPrepared
    }

    override fun next() {
        leanbackPlayerAdapter.next()
    }

    override fun onAttachedToHost(host: c) {
        leanbackPlayerAdapter.onAttachedToHost(host)
    }

    override fun onDetachedFromHost() {
        leanbackPlayerAdapter.onDetachedFromHost()
    }

    override fun pause() {
        leanbackPlayerAdapter.pause()
    }

    override fun play() {
        leanbackPlayerAdapter.play()
    }

    override fun previous() {
        leanbackPlayerAdapter.previous()
    }

    override fun rewind() {
        leanbackPlayerAdapter.rewind()
    }

    override fun seekTo(positionInMs: Long) {
        leanbackPlayerAdapter.seekTo(positionInMs)
    }

    override fun setProgressUpdatingEnabled(enable: Boolean) {
        leanbackPlayerAdapter.setProgressUpdatingEnabled(enable)
    }

    override fun setRepeatAction(repeatActionIndex: Int) {
        leanbackPlayerAdapter.setRepeatAction(repeatActionIndex)
    }

    override fun setShuffleAction(shuffleActionIndex: Int) {
        leanbackPlayerAdapter.setShuffleAction(shuffleActionIndex)
    }
}
