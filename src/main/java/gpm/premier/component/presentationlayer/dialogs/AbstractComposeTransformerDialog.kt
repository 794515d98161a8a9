package gpm.premier.component.presentationlayer.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import valvovia.DialogContentComposable

abstract class AbstractComposeTransformerDialog : AbstractDynamicThemeTransformerDialog() {

    fun interface IComposeDialogListener {
        fun onTapOutsideTablet()
    }

    @Composable
    abstract fun onCreateContent()

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wraps the composable content in a ComposeView so the dialog can return it as a plain
        // View; DialogContentComposable gives it the theme, LocalDeviceScreenConfiguration and,
        // outside bottom sheets, the tap layer and the alignment.
        return ComposeView(requireContext()).apply {
            setContent { DialogContentComposable(this@AbstractComposeTransformerDialog, 0)() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateContent(inflater, container, savedInstanceState)
    }

    /**
     * Must be called while the fragment is being created, as the Activity Result API requires. The
     * callback ignores the result data.
     */
    fun registerForResult(callback: () -> Unit): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { callback() }
    }

    /**
     * By default a tap outside the dialog on a tablet dismisses it.
     */
    open val onTapOustideListener: IComposeDialogListener = object : IComposeDialogListener {
        override fun onTapOutsideTablet() {
            dismiss()
        }
    }

    open val alignment: Alignment
        get() = Alignment.Center

    /**
     * A tap on the full-screen layer behind the content, that is outside the dialog.
     */
    fun onTap(offset: Offset) {
        onTapOustideListener.onTapOutsideTablet()
    }
}
