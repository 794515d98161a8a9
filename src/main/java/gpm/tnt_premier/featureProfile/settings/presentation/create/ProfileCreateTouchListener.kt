/*
 * Every view except the name field clears that field's focus and hides the keyboard, then hands
 * the touch to its own handling.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import android.view.MotionEvent
import android.view.View

import gpm.tnt_premier.featureProfile.databinding.FragmentProfileCreateBinding

// Hides the keyboard and drops the name field focus when touching outside of it
internal class ProfileCreateTouchListener(
    private val binding: FragmentProfileCreateBinding,
    private val fragment: ProfileCreateFragment
) :
    View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        var result = false
        // Touches on the name field return false, so its normal handling runs.
        if (view.id != binding.nameEdit.id) {
            fragment.hideKeyboard()
            binding.nameEdit.clearFocus()
            // The view's own onTouchEvent result decides whether the event counts as consumed.
            result = view.onTouchEvent(motionEvent)
        }
        return result
    }
}
