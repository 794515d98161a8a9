/*
 * Hosts a dialog's Compose UI inside the fragment-based dialog base class. onCreateView hands off
 * to the view-building onCreateContent, which returns a ComposeView. That view wraps the
 * subclass's composable onCreateContent in a provider of the remembered screen configuration. A
 * shared listener that dismisses the dialog is exposed so composable content can report outside
 * taps.
 */
package one.premier.handheld.presentationlayer.compose.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import gpm.premier.component.presentationlayer.dialogs.AbstractDynamicThemeTransformerDialog
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration
import one.premier.ui.core.localcomposition.rememberScreenConfiguration

abstract class AbstractComposeTransformerDialog : AbstractDynamicThemeTransformerDialog() {

    fun interface IComposeDialogListener {
        fun onTapOutsideTablet()
    }

    /**
     * Built once per dialog instance, so getOnTapOustideListener always returns this same object;
     * the qualified this is needed because a bare this would be the listener.
     */
    private val tapOutsideListener = object : IComposeDialogListener {
        override fun onTapOutsideTablet() {
            this@AbstractComposeTransformerDialog.dismiss()
        }
    }

    fun getOnTapOustideListener(): IComposeDialogListener = tapOutsideListener

    /**
     * Whether this dialog belongs to a child profile's flow; subclasses that have one say so.
     */
    open fun isChildDialog(): Boolean = false

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Every composable under the subclass content reads the screen configuration from
                // this provided local.
                CompositionLocalProvider(
                    LocalDeviceScreenConfiguration provides rememberScreenConfiguration(),
                    content = { onCreateContent() },
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return onCreateContent(inflater, container, savedInstanceState)
    }

    @Composable
    abstract fun onCreateContent()
}
