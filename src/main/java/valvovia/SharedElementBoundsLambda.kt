/*
 * Returns a shared element's current d value and, while a transition is active and d is running,
 * performs a one-time setup. That setup finds the first enabled entry marked as target and, if its
 * bounds animation uses a spring, launches an offset animation with the same damping and
 * stiffness.
 */
package valvovia

import androidx.compose.animation.SharedElement
import androidx.compose.animation.SharedElementEntry
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.launch

class SharedElementBoundsLambda(private val element: SharedElement) : () -> Any {
    override fun invoke(): Any {
        // Setup runs only while e is false, and e is set below once a target is found.
        if (!element.e && element.scope.isTransitionActive && element.d.isRunning) {
            val list = element.enabledEntries
            var i: Int = 0
            val size: Int = list.size
            // The linear scan stops at the first entry whose target is true; if none exists,
            // nothing launches and e stays false, so the check repeats on the next call.
            var targetEntry: SharedElementEntry? = null
            while (true) {
                if (i >= size) {
                    break
                } else {
                    val candidate = list[i]
                    if (candidate.target) {
                        targetEntry = candidate
                        break
                    }
                    i += 1
                }
            }
            if (targetEntry != null) {
                val animationSpec = targetEntry.boundsAnimation.animationSpec
                if (animationSpec is SpringSpec) {
                    // The spring is rebuilt for the Offset type from the original damping ratio
                    // and stiffness, using Offset's visibility threshold.
                    val offsetSpec: SpringSpec<Offset> = spring(animationSpec.dampingRatio, animationSpec.stiffness, Offset.VisibilityThreshold)
                    element.scope.coroutineScope.launch(block = ResetOffsetAnimation(element, offsetSpec, null))
                }
                // Set even when the spec is not a spring, so a non-spring spec is skipped rather
                // than retried.
                element.e = true
            }
        }
        return element.d.value
    }
}
