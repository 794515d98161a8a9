/*
 * Extension helpers for playback controls: reading and setting the music-stream volume as a
 * percentage, setting a window's brightness, reading the system brightness, and formatting
 * millisecond times as clock strings.
 */
package gpm.tnt_premier.featurePlayback.models.playback

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.Window

import androidx.annotation.FloatRange

import java.util.Formatter
import java.util.Locale

var AudioManager.currentVolumeInPercent: Int
    get() {
        val max = this.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val current = this.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        // The percentage is current over max, scaled to 100 and truncated; for example, 7 of 15
        // gives 46.
        return ((current * 100 / max).toInt())
    }
    set(percent) {
        val audioManager = this
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Switching the ringer to normal may throw a SecurityException; it is only printed, and
        // the volume is still set.
        try {
            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        // Integer math truncates, so 50 percent of a max of 15 gives 7.
        val targetVolume = (max * percent) / 100
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
    }

fun Window.setBrightness(@FloatRange(from = 0.0, to = 1.0) level: Float) {
    val window = this
    val lp = window.attributes
    lp.screenBrightness = level
    window.attributes = lp

}

fun Context.getSystemBrightness(): Int? {
    return try {
        Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    } catch (e: Settings.SettingNotFoundException) {
        null
    }
}

fun Long?.toPlaybackTimeFormat(): String {
    val formatter = StringBuilder()
    val formatterClass = Formatter(formatter, Locale.getDefault())
    val time: Long = this ?: -1
    // A null or negative input yields "--:--".
    if (time < 0) {
        return "--:--"
    }
    // For example, 3725000 ms gives 5 seconds, 2 minutes and 1 hour, shown as "1:02:05"; whole
    // days are dropped by the modulo on hours.
    val seconds = time % 60000L / 1000L
    val minutes = time % 3600000L / 60000L
    val hours = time % 86400000L / 3600000L
    formatter.setLength(0)
    return if (hours > 0) formatterClass.format("%d:%02d:%02d", hours, minutes, seconds).toString() else formatterClass.format("%02d:%02d", minutes, seconds).toString()
}
