/*
 * Shows a new PlayerMssDialog with the saved arguments once the manager next reports a fragment
 * resumed. It unregisters before showing, so this happens only once.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class RecreateDialogLifecycleCallbacks(
    private val dialog: PlayerMssDialog,
    private val args: Bundle,
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        fm.unregisterFragmentLifecycleCallbacks(this)
        PlayerMssDialog.newInstance(args).show(fm, PlayerMssDialog.TAG)
    }
}
