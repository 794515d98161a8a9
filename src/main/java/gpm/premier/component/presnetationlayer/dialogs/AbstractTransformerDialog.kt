/*
 * Wraps subclass content in a shared dialog shell that is a bottom sheet on mobile devices and a
 * plain dialog otherwise. onCreate picks the style and theme, and onCreateDialog picks the dialog
 * type from the same isMobile check. onCreateView inflates the shell layout and places
 * onCreateContent's view inside its host container. On mobile, onViewCreated attaches a layout
 * listener that resizes the sheet's peek height, and onDestroyView detaches it. A parent fragment
 * or activity that implements IListener hears about creation and destruction, and onDestroy
 * restores any orientation saved by lockOrientation.
 */
package gpm.premier.component.presnetationlayer.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.premier.component.R
import gpm.premier.component.presnetationlayer.misc.isMobile
import gpm.premier.component.presnetationlayer.misc.isTablet
import one.premier.logger.Logger
import kotlin.properties.Delegates

public abstract class AbstractTransformerDialog : AppCompatDialogFragment() {
  public companion object {
    private val logger = Logger.createLogger("AbstractTransformerDialog")
  }

  /**
   * Set in onCreateView; reading it earlier throws, because Delegates.notNull starts with no
   * value.
   */
  public var host: ViewGroup by Delegates.notNull()
  /**
   * Orientation the activity requested before lockOrientation changed it; null means there is
   * nothing to restore.
   */
  public var cachedOrientation: Int? = null
  private var layoutChangeListener: OnLayoutChangeListener? = null

  /**
   * Null when the dialog is not a BottomSheetDialog, which is the case off mobile.
   */
  protected fun bottomDialogBehavior(): BottomSheetBehavior<FrameLayout>? {
    return (dialog as? BottomSheetDialog)?.behavior
  }

  /**
   * Counts fragments in the parent manager whose runtime class matches this one exactly; any
   * instance that calls this while a second copy exists dismisses itself.
   */
  public fun dismissDuplicateInstance() {
    val count = parentFragmentManager.fragments.count { it.javaClass == javaClass }
    if (count > 1) {
      dismissAllowingStateLoss()
    }
  }

  /**
   * 0 equals DialogFragment.STYLE_NORMAL.
   */
  protected open fun getDialogStyle(): Int {
    return 0
  }

  protected open fun getDialogTheme(): Int {
    return when (requireContext().isMobile) {
      true -> R.style.Theme_Kit_Dialog_Bottom
      false -> R.style.Theme_Kit_Dialog
    }
  }

  public fun isTablet(): Boolean {
    return requireContext().isTablet
  }

  /**
   * The parent fragment is preferred over the activity; the reified cast throws when the chosen
   * object is not a LISTENER or both are null.
   */
  protected inline fun <reified LISTENER> listener(): LISTENER {
    val listener = parentFragment ?: activity
    return listener as LISTENER
  }

  /**
   * Acts only on mobile and saves the current request so onDestroy can put it back; a second call
   * overwrites the saved value with the first lock.
   */
  protected fun lockOrientation(orientation: Int) {
    if (requireContext().isMobile) {
      cachedOrientation = activity?.requestedOrientation
      activity?.requestedOrientation = orientation
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle has to run here, before onCreateDialog, so the chosen theme reaches the dialog it
    // builds.
    setStyle(getDialogStyle(), getDialogTheme())
    // The parent fragment wins over the activity; if neither implements IListener, no callback is
    // sent.
    val listener = parentFragment as? IListener ?: activity as? IListener
    listener?.onDialogCreated(dialog = this)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return when (requireContext().isMobile) {
      // theme is the value stored by setStyle in onCreate.
      true -> BottomSheetDialog(requireContext(), theme)
      false -> super.onCreateDialog(savedInstanceState)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val root = inflater.inflate(R.layout.dialog_transformer, container, false)
    // The shell layout must contain a ViewGroup with the id host, otherwise this throws.
    val host = root.findViewById<ViewGroup>(R.id.host)!!
    this.host = host
    val content = onCreateContent(inflater, host, savedInstanceState)
    host.addView(content)
    return root
  }

  override fun onDestroy() {
    super.onDestroy()
    if (requireContext().isMobile) {
      // Off mobile lockOrientation saves nothing, so nothing is restored.
      cachedOrientation?.let { activity?.requestedOrientation = it }
    }
    val listener = parentFragment as? IListener ?: activity as? IListener
    listener?.onDialogDestroyed(dialog = this)
  }

  override fun onDestroyView() {
    view?.removeOnLayoutChangeListener(layoutChangeListener)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (requireContext().isMobile) {
      // Returns early when the dialog is not a bottom sheet, so no listener is attached or later
      // removed.
      val behavior = bottomDialogBehavior() ?: return
      // Keeps the bottom sheet's peek height in line with the content's layout
      layoutChangeListener = OnLayoutChangeListener(behavior)
      view.addOnLayoutChangeListener(layoutChangeListener)
    }
  }

  override fun show(manager: FragmentManager, tag: String?) {
    // Skips showing once the manager can no longer commit; any exception from the commit is
    // logged, not rethrown, so the dialog may just not appear.
    if (!manager.isDestroyed && !manager.isStateSaved) {
      try {
        super.show(manager, tag)
      } catch (error: Throwable) {
        logger.error(error)
      }
    }
  }

  protected abstract fun onCreateContent(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View

  /**
   * Both callbacks default to empty, so implementers override only the ones they need.
   */
  public interface IListener {
    public fun onDialogCreated(dialog: AbstractTransformerDialog) {}
    public fun onDialogDestroyed(dialog: AbstractTransformerDialog) {}
  }
}
