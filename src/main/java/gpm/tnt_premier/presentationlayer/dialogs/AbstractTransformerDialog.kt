/*
 * Base dialog fragment that chooses its presentation from the device_type string resource:
 * "mobile" gives a bottom sheet with the bottom theme, and any other value gives a regular dialog.
 * Subclasses supply only the inner content through onCreateContent, which onCreateView places into
 * the host container of a shared wrapper layout. A parent fragment or activity that implements
 * IListener is told in onCreate and onDestroy when the dialog is created and destroyed. On mobile,
 * an orientation saved by lockOrientation is restored in onDestroy.
 */
package gpm.tnt_premier.presentationlayer.dialogs

import android.app.Dialog
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatDialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.setCorners

abstract class AbstractTransformerDialog : AppCompatDialogFragment() {

    /**
     * Zero is DialogFragment.STYLE_NORMAL; subclasses override this to pick another style.
     */
    open val dialogStyle: Int
        get() = 0

    /**
     * Read from resources on each access, so it needs an attached context; values other than the
     * two constants take the non-mobile branches.
     */
    val dialogType: String
        get() = getString(R.string.device_type)

    val isTablet: Boolean
        get() = dialogType == TYPE_TABLET

    /**
     * Null before the dialog exists and whenever it was not built as a BottomSheetDialog, which is
     * the case off mobile.
     */
    fun bottomDialogBehavior(): BottomSheetBehavior<FrameLayout>? =
        (dialog as? BottomSheetDialog)?.behavior

    /**
     * The parent fragment takes precedence over the activity; returns null if neither implements
     * LISTENER.
     */
    inline fun <reified LISTENER> listener(): LISTENER? {
        return parentFragment as? LISTENER ?: activity as? LISTENER
    }

    /**
     * The activity's orientation from before lockOrientation, kept so that onDestroy can put it
     * back.
     */
    var cachedOrientation: Int? = null

    /**
     * Has an effect only on mobile, and the new orientation is applied to the activity at once.
     */
    fun lockOrientation(orientation: Int) {
        if (dialogType == TYPE_MOBILE) {
            cachedOrientation = activity?.requestedOrientation
            activity?.requestedOrientation = orientation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val defaultTheme = when (dialogType) {
            TYPE_MOBILE -> R.style.Theme_Kit_Dialog_Bottom
            else -> R.style.Theme_Kit_Dialog
        }
        // The theme must be set here, before onCreateDialog reads it, so that the bottom sheet
        // gets the bottom theme.
        setStyle(dialogStyle, defaultTheme)
        (parentFragment as? IListener ?: activity as? IListener)?.onDialogCreated(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (dialogType == TYPE_MOBILE) BottomSheetDialog(requireContext(), theme)
        else super.onCreateDialog(savedInstanceState)

    abstract fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_transformer, container, false)
        // The wrapper layout must contain a ViewGroup with id host. onCreateContent gets host only
        // as a parent for layout params, and its view must not already be attached, or addView
        // throws.
        val contentView = view.findViewById<ViewGroup>(R.id.host)!!
        contentView.addView(onCreateContent(inflater, contentView, savedInstanceState))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the orientation only if lockOrientation stored one.
        if (dialogType == TYPE_MOBILE) cachedOrientation?.let {
            activity?.requestedOrientation = it
        }
        (parentFragment as? IListener ?: activity as? IListener)?.onDialogDestroyed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setCorners(R.dimen.dialog_corners_radius, dialogType == TYPE_MOBILE)
    }

    fun setCorners(@DimenRes cornerRadiusRes: Int) {
        view?.apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) = with(view) {
                    val radius = this@AbstractTransformerDialog.resources.getDimension(cornerRadiusRes)
                    // The outline reaches below the view by the radius, so only the top corners
                    // look rounded; for example, width 400, height 300 and radius 16 give rect
                    // 0,0,400,316, whose lower corners fall outside the 300-pixel view.
                    outline.setRoundRect(0, 0, width, (height + radius).toInt(), radius)
                }
            }
            clipToOutline = true
        }
    }

    interface IListener {
        /**
         * Default no-ops let implementers override only the callback they need.
         */
        fun onDialogCreated(dialog: AbstractTransformerDialog) = Unit
        fun onDialogDestroyed(dialog: AbstractTransformerDialog) = Unit
    }

    companion object {

        const val TYPE_MOBILE = "mobile"
        const val TYPE_TABLET = "tablet"
    }
}
