package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

@Deprecated(
    message = "Old stuff",
    replaceWith = ReplaceWith(
        "AbstractBindingFragment",
        "gpm.premier.component.presnetationlayer.fragments.AbstractBindingFragment"
    ),
)
abstract class AbstractViewBindingFragment<BINDER : ViewBinding>: Fragment() {

    var binder: BINDER? = null

    /**
     * Implement this method to create ViewBinding
     *
     * @param inflater from [Fragment.onCreateView]
     */
    abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    /**
     * The parent fragment wins over the activity. The cast throws if that host does not implement
     * LISTENER, or if both are null and LISTENER is non-null.
     */
    inline fun <reified LISTENER> listener(): LISTENER {
        return (parentFragment ?: activity) as LISTENER
    }

    val navigator: AbstractNavigator?
        get() {
            // requireActivity() throws when the fragment is not attached.
            return AbstractNavigator.fromContext(requireActivity())
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is ignored, so the root's layout params come from the parent at attach
        // time.
        binder = createViewBinder(inflater)
        return requireBinder().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        binder = null
    }

    /**
     * Returns fulfilled ViewBinding.
     *
     * @return ViewBinding corresponding to the view created in the [Fragment.onCreateView]
     *
     * @exception NullPointerException if trying to access ViewBinding out of view lifecycle.
     */
    fun requireBinder(): BINDER {
        return binder!!
    }
}
