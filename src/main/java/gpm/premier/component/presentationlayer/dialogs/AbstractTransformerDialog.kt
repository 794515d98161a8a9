/*
 * Base dialog fragment that shows either a Material bottom sheet or a plain dialog, chosen by
 * isBottomSheetDialog (by default, bottom sheet on mobile screens). The same choice picks the
 * theme in onCreate, the dialog class in onCreateDialog, and whether onViewCreated attaches a
 * peek-height layout listener. Subclass content from onCreateContent is placed inside the host
 * container of a shared layout. A listener is told when the dialog is created and destroyed. It is
 * found by checking the parent fragment, then the activity, then externalListener. Orientation
 * locked through lockOrientation is restored on destroy.
 */
package gpm.premier.component.presentationlayer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import gpm.premier.component.R
import gpm.premier.component.presentationlayer.misc.isLandscape
import gpm.premier.component.presentationlayer.misc.isMobile
import gpm.premier.component.presentationlayer.misc.isTablet

import kotlin.properties.Delegates

import one.premier.logger.Logger

/**
 * Base class of new kind of dialogs.
 * If [isBottomSheetDialog], a BottomSheet dialog will be displayed,
 * otherwise a regular dialog is used.
 * */
abstract class AbstractTransformerDialog : AppCompatDialogFragment() {
    companion object {
        private val log = Logger.createLogger("AbstractTransformerDialog")
    }

    /**
     * Assigned in onCreateView; reading it earlier throws IllegalStateException.
     */
    var host: ViewGroup by Delegates.notNull()
    /**
     * Third fallback for listener lookup; cleared in onDestroy after the destroy callback so the
     * fragment stops referencing it.
     */
    var externalListener: Any? = null
    /**
     * Activity orientation saved by lockOrientation; stays null unless a lock happened, so
     * onDestroy then changes nothing.
     */
    var cachedOrientation: Int? = null
    /**
     * Set only for bottom sheets that have a behavior, and detached in onDestroyView.
     */
    private var layoutChangeListener: OnLayoutChangeListener? = null

    /**
     * Both callbacks default to no-ops, so implementers override only what they need.
     */
    interface IListener {
        fun onDialogCreated(dialog: AbstractTransformerDialog) = Unit
        fun onDialogDestroyed(dialog: AbstractTransformerDialog) = Unit
    }

    /** Peek height of the bottom sheet in dp. See ``BottomSheetBehavior.peekHeight``. */
    open val peekHeightDp: Float?
        get() = null

    /** Whether [lockOrientation] changes the screen orientation; the previous one is restored on destroy. */
    open val shouldLockOrientation: Boolean get() = isMobile

    open fun isBottomSheetDialog(): Boolean = requireContext().isMobile()

    // ======================================= Android Lifecycle =======================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog reads theme; style 0 and the theme both follow
        // isBottomSheetDialog.
        setStyle(getDialogStyle(), getDialogTheme())
        (parentFragment as? IListener ?: activity as? IListener ?: externalListener as? IListener)?.onDialogCreated(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        if (isBottomSheetDialog()) {
            BottomSheetDialog(requireContext(), theme)
        } else {
            super.onCreateDialog(savedInstanceState)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_transformer, container, false)
        host = view.findViewById<ViewGroup>(R.id.host)!!
        // Inflated against host for layout params but not attached; the returned view must have no
        // parent, or addView throws IllegalStateException.
        val content = onCreateContent(inflater, host, savedInstanceState)
        host.addView(content)
        return view
    }

    abstract fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onDestroy() {
        super.onDestroy()
        if (requireContext().isMobile()) {
            // Restore orientation only for small screens (mobiles).
            cachedOrientation?.let { activity?.requestedOrientation = it }
        }
        (parentFragment as? IListener ?: activity as? IListener ?: externalListener as? IListener)?.onDialogDestroyed(this)
        externalListener = null
    }

    override fun onDestroyView() {
        // Runs before super so the view is still present to detach from.
        view?.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBottomSheetDialog()) {
            val peekHeight = peekHeightDp
            // The dialog exists by now, so this is null only when it is not a BottomSheetDialog.
            val bottomDialogBehavior = bottomDialogBehavior()
            if (bottomDialogBehavior != null) {
                layoutChangeListener = OnLayoutChangeListener(peekHeight, bottomDialogBehavior)
                    .also(view::addOnLayoutChangeListener)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // When the manager is destroyed or has saved state, show does nothing; any other failure
        // from super.show is logged, not thrown.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            runCatching { super.show(manager, tag) }
                .onFailure { error -> log.error(error) }
        }
    }

    // ===================================== Internal API/details ======================================

    @StyleRes
    open fun getDialogTheme() =
        if (isBottomSheetDialog()) R.style.Theme_Kit_Dialog_Bottom else R.style.Theme_Kit_Dialog

    fun lockOrientation(orientation: Int) {
        if (shouldLockOrientation) {
            // Overwritten on every call, so a second lock caches the first lock's orientation
            // rather than the original one.
            cachedOrientation = activity?.requestedOrientation
            activity?.requestedOrientation = orientation
        }
    }

    fun dismissDuplicateInstance() {
        // Counts fragments of exactly this class; with two such dialogs in the parent manager, the
        // one calling this dismisses itself.
        if (parentFragmentManager.fragments.count { fragment -> fragment.javaClass == javaClass } > 1) {
            dismissAllowingStateLoss()
        }
    }

    @StyleRes
    open fun getDialogStyle() = 0

    /**
     * Reified so each cast checks the real type; the first match wins in the order parent
     * fragment, activity, externalListener.
     */
    inline fun <reified LISTENER> listener(): LISTENER? =
        (parentFragment as? LISTENER ?: activity as? LISTENER ?: externalListener as? LISTENER)

    /**
     * Null before the dialog is created or when it is a plain dialog.
     */
    fun bottomDialogBehavior(): BottomSheetBehavior<FrameLayout>? =
        run {
            val dialog = dialog
            when (dialog) {
                is BottomSheetDialog -> dialog
                else                 -> null
            }
        }?.behavior

    /**
     * These three require an attached context and throw otherwise.
     */
    val isLandscape
        get() = requireContext().isLandscape()

    val isMobile
        get() = requireContext().isMobile()

    val isTablet
        get() = requireContext().isTablet()
}
