/*
 * Base fragment that creates a view binding in onCreateView through the subclass's
 * createViewBinder and returns its root, then clears the binding in onDestroyView so no views are
 * held after that point. requireBinder works only between those two callbacks. listener casts the
 * parent fragment, or the activity when there is no parent, to the requested type.
 */
package gpm.premier.component.presnetationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

@Deprecated(
    message = "Old stuff",
    replaceWith = ReplaceWith("AbstractBindingFragment", "gpm.premier.component.presnetationlayer.fragments.AbstractBindingFragment")
)
abstract class AbstractViewBindingFragment<BINDER : ViewBinding> : Fragment() {

    protected var binder: BINDER? = null

    protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    /**
     * The reified cast is checked at run time, so a host that does not implement LISTENER throws
     * ClassCastException here.
     */
    protected inline fun <reified LISTENER> listener(): LISTENER = (parentFragment ?: activity) as LISTENER

    protected val navigator: AbstractNavigator?
        get() = AbstractNavigator.fromContext(requireActivity())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = createViewBinder(inflater)
        return requireBinder().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder = null
    }

    fun requireBinder(): BINDER {
        // Throws NullPointerException before onCreateView or after onDestroyView.
        return binder!!
    }
}
