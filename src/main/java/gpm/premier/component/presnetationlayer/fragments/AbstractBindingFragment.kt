/*
 * Adds view binding to AbstractFragment. The layout id passed up is 0 because onCreateView is
 * overridden here: it creates the binding and returns its root, and onDestroyView drops it.
 * Subclasses supply createViewBinder and use requireBinder between those two calls.
 */
package gpm.premier.component.presnetationlayer.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding

public abstract class AbstractBindingFragment<
    HOLDER : AbstractFragment.Holder,
    BINDER : ViewBinding> : AbstractFragment<HOLDER>(0) {
  protected var binder: BINDER? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binder = createViewBinder(inflater)
    return requireBinder().root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared after super, so the base's onDestroyView, which destroys the holder, still runs
    // while the binding exists.
    binder = null
  }

  /**
   * Like any registerForActivityResult call, this must happen before the fragment reaches STARTED.
   * The callback gets true only for RESULT_OK; cancelled or custom codes give false.
   */
  protected fun registerForResult(callback: (isOk: Boolean, intent: Intent?) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      callback(result.resultCode == Activity.RESULT_OK, result.data)
    }
  }

  protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER

  /**
   * Throws NullPointerException outside the span from onCreateView to onDestroyView.
   */
  public fun requireBinder(): BINDER = binder!!
}
