/*
 * Hosts a subclass's Compose Content in a ComposeView inside a dialog whose style and theme are
 * chosen in onCreate, with the bottom-sheet theme on mobile and the plain dialog theme elsewhere.
 * In onViewCreated, a non-child dialog gets an overlay-colored window background. On mobile, when
 * the dialog is a BottomSheetDialog, an OnLayoutChangeListener built from its behavior is attached
 * to the root view. That listener is kept in a field so onDestroyView can detach it before the
 * view goes away. Orientation changes resize the window height.
 */
package one.premier.base.composekit.presentationlayer

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.premier.component.R
import gpm.premier.component.presentationlayer.dialogs.OnLayoutChangeListener
import gpm.premier.component.presentationlayer.misc.isMobile
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.premier.component.presentationlayer.navigation.AppNavigator

abstract class AbstractComposeDialogFragment : AppCompatDialogFragment() {

    /**
     * When false, onViewCreated replaces the window background with the overlay color; when true,
     * the window background is left as the theme made it.
     */
    abstract val isChildDialog: Boolean

    open val dialogStyle: Int get() = DialogFragment.STYLE_NO_TITLE

    /**
     * Set only on mobile when the dialog turned out to be a BottomSheetDialog; stays null
     * otherwise.
     */
    private var layoutChangeListener: OnLayoutChangeListener? = null

    @Composable
    abstract fun Content(savedInstanceState: Bundle?)

    open val appNavigator: AppNavigator? get() = (activity as? AppNavigationOwner<*>)?.appNavigator

    val navigator: AbstractNavigator? get() = AbstractNavigator.fromContext(requireActivity())

    /**
     * Read in onCreate through requireContext, so the fragment must be attached; isMobile picks
     * the bottom theme, any other device the plain dialog theme.
     */
    open val dialogTheme: Int get() = if (requireContext().isMobile()) R.style.Theme_Kit_Dialog_Bottom else R.style.Theme_Kit_Dialog

    fun isTablet(): Boolean = requireContext().isTablet()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the dialog wraps its content height, otherwise it fills the screen
        val height = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(dialogStyle, dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // The bundle from onCreateView is handed to Content so the composable can restore
                // its own state.
                Content(savedInstanceState = savedInstanceState)
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while view is still non-null, so the listener added in
        // onViewCreated is detached from the same view.
        view?.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.also {
            if (!isChildDialog){
                val color = ContextCompat.getColor(requireContext(), gpm.tnt_premier.uikit.R.color.color_overlay)
                it.setBackgroundDrawable(ColorDrawable(color))
            }
        }

        if (requireContext().isMobile()) {
            // The safe cast gives null when the theme did not produce a BottomSheetDialog, and
            // then no listener is added or stored.
            val behavior = (dialog as? BottomSheetDialog)?.behavior
            behavior?.let {
                val listener = OnLayoutChangeListener(
                    behavior = it
                )

                layoutChangeListener = listener

                view.addOnLayoutChangeListener(listener)
            }
        }
    }
}
