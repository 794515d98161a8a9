package gpm.tnt_premier.featureBase

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment

/**
 * Keeps a child fragment's view on screen while its parent fragment is being removed: the child
 * would otherwise vanish at once instead of leaving with the parent's animation. In every other
 * case it returns null, so the fragment's own animation is used.
 */
class SaveAnimationDelegate<F : Fragment>(private val fragment: F) {

    fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val parent = fragment.parentFragment
        if (enter || parent == null || !parent.isRemoving) return null
        val duration = if (nextAnim != 0) {
            runCatching { AnimationUtils.loadAnimation(fragment.requireContext(), nextAnim).duration }
                .getOrDefault(DEFAULT_DURATION_MS)
        } else {
            DEFAULT_DURATION_MS
        }
        return AlphaAnimation(1f, 1f).apply { this.duration = duration }
    }

    private companion object {
        const val DEFAULT_DURATION_MS = 300L
    }
}
