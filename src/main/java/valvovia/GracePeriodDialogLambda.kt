/*
 * Builds a grace period dialog from the given text and shows it with the gallery fragment's child
 * fragment manager under a fixed tag.
 */
package valvovia

import androidx.fragment.app.FragmentManager
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.graceperiod.GracePeriodDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose

public class GracePeriodDialogLambda(public val fragment: UniversalGalleryFragmentCompose) {
    public suspend fun invoke(text: String) {
        val instance = GracePeriodDialog.newInstance(text)

        // The child manager ties the dialog to the gallery fragment rather than to its activity.
        val fragmentManager: FragmentManager = fragment.childFragmentManager
        // Every call uses this same tag.
        val tag = "GracePeriodDialog"
        instance.showSingleDialog(fragmentManager, tag)
    }
}
