/*
 * Dialog base that fills AbstractTransformerDialog's host with the layout named by resLayoutId and
 * builds a subclass holder over the root view. The holder is created in onViewCreated, after the
 * parent has set up the bottom-sheet listener, and it is destroyed and cleared in onDestroyView.
 * requireHolder therefore works only while the view exists. Both navigators are read from the
 * hosting activity on every access.
 */
package gpm.premier.component.presnetationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.premier.component.presentationlayer.navigation.AppNavigator

public abstract class AbstractDialogFragment<HOLDER : AbstractDialogFragment.Holder>(
  @LayoutRes private val resLayoutId: Int
) : AbstractTransformerDialog() {
  /**
   * Null when the activity is not an AppNavigationOwner.
   */
  protected open val appNavigator: AppNavigator?
    get() = (activity as? AppNavigationOwner<*>)?.appNavigator
  /**
   * requireActivity throws when the dialog is not attached.
   */
  protected val navigator: AbstractNavigator?
    get() = AbstractNavigator.fromContext(requireActivity())

  protected var holder: HOLDER? = null

  override fun onCreateContent(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(resLayoutId, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // lockOrientation stores a value only on mobile, so off mobile this does nothing. On mobile
    // this restores the orientation once here, and the parent's onDestroy restores it again.
    cachedOrientation?.let { activity?.requestedOrientation = it }
    holder?.destroy()
    holder = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    holder = createHolder(view)
  }

  public fun requireHolder(): HOLDER {
    // Throws IllegalArgumentException before onViewCreated or after onDestroyView.
    return requireNotNull(holder)
  }

  protected abstract fun createHolder(view: View): HOLDER

  public abstract class Holder(val view: View) {
    public open fun destroy() {}

    /**
     * VIEW is inferred at the call site, and nothing here checks the view's type.
     */
    protected fun <VIEW : View> findViewById(id: Int): VIEW {
      return view.findViewById(id)
    }
  }
}
