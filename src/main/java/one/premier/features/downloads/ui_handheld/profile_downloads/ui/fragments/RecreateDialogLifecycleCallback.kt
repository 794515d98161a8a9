/*
 * Defers showing a rebuilt downloads dialog until a fragment resumes.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class RecreateDialogLifecycleCallback(
    val dialog: BaseDownloadsComposeTransformerDialog,
    val args: Bundle,
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Unregisters first, so it fires only once, on whichever fragment resumes next.
        fm.unregisterFragmentLifecycleCallbacks(this)
        dialog.showRecreatedDialog(fm, args)
    }
}
