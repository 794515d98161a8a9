package one.premier.feature.in_app_review.ui.impl.view

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Vibrations that the review dialog plays as feedback on a choice.
 */
enum class VibrationEffectId {
    SHORT,
}

/**
 * Plays a vibration through the device's [Vibrator]. A device without a vibrator, or an Android
 * older than 10 (the predefined effects come with it), stays silent.
 */
object VibrationManager {

    fun triggerVibration(context: Context, effectId: VibrationEffectId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            context.getSystemService(Vibrator::class.java)
        }
        if (vibrator == null || !vibrator.hasVibrator()) return
        val effect = when (effectId) {
            VibrationEffectId.SHORT -> VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
        }
        vibrator.vibrate(effect)
    }
}
