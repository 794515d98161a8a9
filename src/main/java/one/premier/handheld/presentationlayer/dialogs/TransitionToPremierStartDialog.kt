/*
 * Hosts TransitionToPremierStartPage in a compose dialog and tells a DialogResultListener when it
 * closes, passing whether close() asked for it. The companion show reuses a dialog already
 * registered under TAG or creates one, then hands it the listener. The instance show only adds the
 * fragment when none is registered yet. close finds it by tag, sets closeRequested and dismisses.
 * listener is lateinit, so show must run before content is built or onDismiss fires.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.rememberNavController
import one.premier.handheld.presentationlayer.compose.dialog.AbstractComposeTransformerDialog
import one.premier.handheld.presentationlayer.compose.pages.TransitionToPremierStartPage

class TransitionToPremierStartDialog : AbstractComposeTransformerDialog() {

    companion object {
        const val TAG: String = "TransitionToPremierStartDialog"

        /**
         * When a dialog with TAG already exists, it only receives the new listener and stays
         * shown, so no second copy is added.
         */
        fun show(fragmentManager: FragmentManager, listener: DialogResultListener) {
            fragmentManager.findFragmentByTag(TAG)
                .let { it as? TransitionToPremierStartDialog }
                .let { it ?: TransitionToPremierStartDialog() }
                .show(fragmentManager, listener)
        }

        fun close(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(TAG)
                .let { it as? TransitionToPremierStartDialog }
                ?.let {
                    // Set before dismiss so that onDismiss reports true; a dismissal by any other
                    // path reports false.
                    it.closeRequested = true
                    it.dismiss()
                }
        }
    }

    private var closeRequested: Boolean = false
    private lateinit var listener: DialogResultListener

    @Composable
    override fun onCreateContent() {
        TransitionToPremierStartPage(
            isTablet = isTablet,
            listener = listener,
            navController = rememberNavController(),
        ).Create()
    }

    override fun isChildDialog(): Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismiss(closeRequested)
    }

    fun show(fragmentManager: FragmentManager, listener: DialogResultListener) {
        // The listener is replaced even if the dialog is already shown, so the latest caller is
        // the one told about the dismissal.
        this.listener = listener
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }
}
