@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin

// Dispatcher for activity lifecycle callbacks and Animatable updates.
// When kind in 0..4 it casts target to AndroidLifecyclePlugin and forwards the activity to its analytics plugins;
// otherwise it casts target to Animatable, ends the running animation and sets its value and target value.
class ActivityLifecycleLambda(
    private val kind: Int,
    private val target: Any,
    private val activity: Any?,
) {
    fun run() {
        when (kind) {
            in 0..4 -> dispatch()
            else -> animate()
        }
    }

    /**
     * kind is forwarded to PluginActivityAction unchanged; activity must be an Activity here or
     * the cast throws.
     */
    private fun dispatch(): Unit =
        (target as AndroidLifecyclePlugin).analytics.applyClosureToPlugins(
            PluginActivityAction(activity as Activity, kind),
        )

    @Suppress("UNCHECKED_CAST")
    private fun animate() {
        val animatable = target as Animatable<Any?, AnimationVector>
        // Any running animation ends before the jump, and both current and target get the same
        // value, so the animatable comes to rest there.
        animatable.endAnimation()
        val next = animatable.a(activity)
        animatable.internalState.value = next
        animatable.targetValue = next
    }
}
