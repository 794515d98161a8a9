/*
 * Counts changes of the music stream volume from system broadcasts and, after six alternating up
 * and down presses within five seconds, shows a toast with a fixed version text and whether the
 * device supports a DRM scheme. The receiver keeps only the six newest changes in a bounded queue,
 * and each broadcast adds at most one entry before the pattern is checked.
 */
package tech.galvatix.player.internal.feature.debug

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaDrm
import android.widget.Toast
import java.util.LinkedList
import androidx.media3.common.C
import tech.galvatix.player.internal.core.utils.Utils

internal class VolumeChangeReceiver : BroadcastReceiver() {

    /**
     * Each entry is (true for up, false for down, time in milliseconds); only the last six are
     * kept.
     */
    private val volumeChanges = LimitedQueue<Pair<Boolean, Long>>(6)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null
            && intent.action.equals(VOLUME_CHANGE_ACTION, false)
            && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0) == AudioManager.STREAM_MUSIC) {

            val newStreamValue = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
            val previousStreamValue = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0)

            // Broadcasts that carry no real change, such as a press at maximum volume, add nothing
            // to the queue.
            if (newStreamValue != previousStreamValue) {
                val isUp = newStreamValue - previousStreamValue > 0
                volumeChanges.add(Pair(isUp, System.currentTimeMillis()))
            }

            // Six alternating volume changes within five seconds show the build version and DRM support
            if (volumeChanges.size == 6) {
                // The first entry sets the expected direction and each later one must flip it, so
                // up, down, up, down, up, down passes while up, up, down stops here without
                // clearing the queue.
                var expectedIsUp = volumeChanges.first().first
                for (item in volumeChanges) {
                    if (item.first != expectedIsUp) return
                    expectedIsUp = !item.first
                }

                // The span from the oldest to the newest press must be under 5000 ms, for example
                // presses at 0 ms and 4200 ms pass; clearing the queue means the next trigger
                // needs six fresh presses.
                if (volumeChanges.last().second - volumeChanges.first().second < 5_000) {
                    volumeChanges.clear()
                    context?.run {
                        applicationContext?.run {
                            // TV devices are checked for PlayReady support and all others for
                            // Widevine.
                            val drm = if (Utils.isAndroidTV(context)) {
                                C.PLAYREADY_UUID
                            } else {
                                C.WIDEVINE_UUID
                            }
                            val isSupported = MediaDrm.isCryptoSchemeSupported(drm)

                            Toast.makeText(
                                this,
                                "   4.25.34 \nDRM:$isSupported",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * A LinkedList that drops its head before adding once it holds maxSize elements, so add never
     * grows it past that size; other insert methods are not bounded.
     */
    class LimitedQueue<T>(private val maxSize: Int) : LinkedList<T>() {
        override fun add(element: T): Boolean {
            if (size == maxSize) {
                remove(first())
            }
            return super.add(element)
        }
    }

    companion object {
        const val VOLUME_CHANGE_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }
}
