/*
 * Listens for volume-change broadcasts on the music stream and records the direction and time of
 * each real change in a six-entry rolling queue. When the last six changes alternate in direction
 * and span under five seconds, it shows a toast. The queue is the only state; it lives as long as
 * the receiver instance and is cleared after a toast, so a fresh sequence must be entered to show
 * it again.
 */
package tech.galvatix.player.common.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaDrm
import android.widget.Toast
import com.google.android.exoplayer2.C
import java.util.LinkedList
import tech.galvatix.player.common.utils.Utils

class VolumeChangeReceiver : BroadcastReceiver() {

    /**
     * Holds pairs of (volume went up, time in ms); the LimitedQueue drops the oldest entry when a
     * seventh arrives.
     */
    private val directionQueue = LimitedQueue<Pair<Boolean, Long>>(6)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts for any other stream, or with another action, are ignored entirely.
        if (intent != null && intent.action.equals(VOLUME_CHANGE_ACTION)
            && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0) == AudioManager.STREAM_MUSIC
        ) {
            val volumeValue = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
            val previousVoluemValue = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 0)

            // Equal old and new values, such as pressing up at maximum volume, add nothing, so
            // they neither extend nor break a sequence.
            if (volumeValue != previousVoluemValue) {
                val isUp = volumeValue - previousVoluemValue > 0
                val lastChangeTime = System.currentTimeMillis()

                directionQueue.add(Pair(isUp, lastChangeTime))
            }

            // Six volume presses alternating in direction within five seconds show the version and DRM support
            val shouldToast = directionQueue.run {
                if (size == 6) {
                    var isUp = first.first
                    var isAlternating = true
                    // Starts by expecting the first item's direction and flips the expectation
                    // after each match, so up,down,up,down,up,down passes while up,up fails at the
                    // second item.
                    for (item in this) {
                        if (item.first == isUp) {
                            isUp = !item.first
                        } else {
                            isAlternating = false
                            break
                        }
                    }
                    // Only the first and last timestamps are compared: a gap of 4999 ms passes,
                    // 5000 ms does not.
                    isAlternating && (last.second - first.second < 5000)
                } else false
            }

            if (shouldToast) {
                directionQueue.clear()
                // With a null context no toast is shown, though the queue is already cleared.
                context?.applicationContext?.let {
                    val drmUuid =
                        if (Utils.isAndroidTV(context)) C.PLAYREADY_UUID
                        else C.WIDEVINE_UUID
                    val message = "   3.5.0.3 \n" + "DRM:" + MediaDrm.isCryptoSchemeSupported(drmUuid)
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    class LimitedQueue<T>(private val limit: Int) : LinkedList<T>() {
        override fun add(element: T): Boolean {
            // Evicting the head before adding keeps the size at most the limit.
            return if (this.size == limit) {
                this.remove(this.first)
                super.add(element)
            } else {
                super.add(element)
            }
        }
    }

    companion object {
        const val VOLUME_CHANGE_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }
}
