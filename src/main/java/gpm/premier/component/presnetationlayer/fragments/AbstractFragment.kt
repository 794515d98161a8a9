/*
 * Base fragment that inflates its layout through the Fragment constructor and, once the view
 * exists, wraps it in a Holder made by the subclass. The holder lives from onViewCreated to
 * onDestroyView, where it is destroyed and cleared after any orientation set by lockOrientation is
 * restored. Both navigators are read from the current activity on every access. listener() casts
 * the parent fragment or activity to a callback type, and showSnackBar shows a snackbar with one
 * action.
 */
package gpm.premier.component.presnetationlayer.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.premier.component.presentationlayer.navigation.AppNavigator

public abstract class AbstractFragment<HOLDER : AbstractFragment.Holder>(
  @LayoutRes resLayoutId: Int
) : Fragment(resLayoutId) {

  protected open val appNavigator: AppNavigator?
    get() = (activity as? AppNavigationOwner<*>)?.appNavigator
  protected val navigator: AbstractNavigator?
    get() = AbstractNavigator.fromContext(requireActivity())

  /**
   * Set only by lockOrientation and never reset, so every later onDestroyView restores it again.
   */
  protected var cachedOrientation: Int? = null
  /**
   * Outside code can read the holder, but only subclasses can replace it.
   */
  public var holder: HOLDER? = null
    protected set

  /**
   * Prefers the parent fragment; the cast throws when the chosen object is not a LISTENER or both
   * are null.
   */
  protected inline fun <reified LISTENER> listener(): LISTENER {
    val listener = parentFragment ?: activity
    return listener as LISTENER
  }

  /**
   * Unlike the dialog version, this locks on every device type; it saves the prior request first.
   */
  protected fun lockOrientation(orientation: Int) {
    cachedOrientation = activity?.requestedOrientation
    activity?.requestedOrientation = orientation
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The orientation is restored before the holder is destroyed.
    cachedOrientation?.let { activity?.requestedOrientation = it }
    holder?.destroy()
    holder = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    holder = createHolder(view)
  }

  /**
   * Throws NullPointerException outside the span from onViewCreated to onDestroyView.
   */
  public fun requireHolder(): HOLDER = holder!!

  protected abstract fun createHolder(view: View): HOLDER

  public abstract class Holder(val view: View) {
    public open fun destroy() {}

    /**
     * The nullable bound lets callers ask for a nullable type when the id may be absent from the
     * layout.
     */
    protected fun <VIEW : View?> findViewById(id: Int): VIEW {
      return view.findViewById(id)
    }
  }

  public open fun showSnackBar(
    view: View,
    @StringRes message: Int,
    @StringRes actionMessage: Int,
    length: Int = Snackbar.LENGTH_SHORT,
    action: () -> Unit
  ) {
    // action runs when the action button is tapped; length defaults to LENGTH_SHORT.
    Snackbar.make(view, message, length).setAction(actionMessage) { action() }.show()
  }
}
