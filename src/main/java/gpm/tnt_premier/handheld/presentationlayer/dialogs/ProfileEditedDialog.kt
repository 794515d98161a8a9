/*
 * Shows a dialog whose content is a Compose UI that receives the edited profile's new name. Build
 * it with newInstance, which assigns newProfileName through argumentDelegate before the dialog is
 * shown. The content reads that name when onCreateContent builds the ComposeView.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog

import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate

@StabilityInferred(parameters = 0)
class ProfileEditedDialog : AbstractTransformerDialog() {

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // This resolves to a composable function of the same name, not to this class,
                // because the class constructor takes no arguments.
                ProfileEditedDialog(
                    modifier = Modifier.wrapContentSize().padding(16.dp),
                    newProfileName = newProfileName,
                )
            }
        }
    }

    override fun getDialogStyle(): Int = STYLE_NO_TITLE

    // region Arguments
    private var newProfileName: String by argumentDelegate()
    // endregion

    companion object {
        const val TAG = "ProfileEditedDialog"

        // Use this instead of the bare constructor, so the name is assigned before onCreateContent
        // reads it.
        fun newInstance(
            newProfileName: String
        ): ProfileEditedDialog = ProfileEditedDialog().apply {
            this.newProfileName = newProfileName
        }
    }
}
