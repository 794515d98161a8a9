/*
 * Turns the window's keep-screen-on flag on or off from player state, through whichever activity
 * was last attached; with none attached, state changes do nothing.
 */
package one.premier.features.player.keepscreen

import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

class KeepScreenManager {

    private var activity: AppCompatActivity? = null

    fun attach(activity: AppCompatActivity) {
        this.activity = activity
    }

    fun detach() {
        this.activity = null
    }

    fun onPlayerStateChanged(
        isPlaying: Boolean,
        isLoading: Boolean,
        playWhenReady: Boolean,
        isError: Boolean,
    ) {
        // An error always clears the flag, and loading counts only when playback will start once
        // loaded.
        val shouldKeepScreenOn = !isError && (isPlaying || (isLoading && playWhenReady))

        if (shouldKeepScreenOn) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
