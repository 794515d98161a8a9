package gpm.premier.component.deprecated.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment<BINDER : ViewBinding> : Fragment() {

    var binder: BINDER? = null

    protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = createViewBinder(inflater)
        return requireBinder().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the fragment can outlive its view, for example while on the back
        // stack.
        binder = null
    }

    /**
     * Throws outside the onCreateView to onDestroyView window.
     */
    fun requireBinder(): BINDER = binder!!

}
