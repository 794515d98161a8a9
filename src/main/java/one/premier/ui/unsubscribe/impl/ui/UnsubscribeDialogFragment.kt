/*
 * Presents the unsubscribe dialog as a Compose dialog fragment themed with the app theme. When it
 * is dismissed, it notifies the shared UI feature, which resets the unsubscribe state. The tag
 * lets the navigator show the dialog once and find it again later.
 */
package one.premier.ui.unsubscribe.impl.ui

import android.content.DialogInterface

import androidx.compose.runtime.Composable

import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog

import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature
import one.premier.ui_mobile.theme.PremierTheme

import org.koin.java.KoinJavaComponent

class UnsubscribeDialogFragment : AbstractComposeTransformerDialog() {

    /**
     * The feature is resolved lazily from the global Koin container, so it is looked up only on
     * first use.
     */
    private val uiFeature: UnsubscribeDialogHandheldUiFeature by KoinJavaComponent.getKoin().inject()

    @Composable
    override fun onCreateContent() {
        PremierTheme { RootView() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The base handling runs first, and then the feature is told to reset.
        uiFeature.onDismiss()
    }

    companion object {

        const val TAG = "UnsubscribeFragment"

        fun newInstance(): UnsubscribeDialogFragment {
            return UnsubscribeDialogFragment()
        }
    }
}
