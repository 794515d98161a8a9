/*
 * Base dialog fragment that keeps its view binding from onCreateView until onDestroyView and can
 * look up a listener on its parent fragment or host activity.
 */
package gpm.premier.component.deprecated.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingDialogFragment<BINDER : ViewBinding> : DialogFragment() {

    var binder: BINDER? = null

    protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    /**
     * The parent fragment is checked before the activity. If neither implements LISTENER, null is
     * cast, which fails unless LISTENER is a nullable type.
     */
    inline fun <reified LISTENER> listener(): LISTENER = (if (parentFragment is LISTENER) parentFragment else if (activity is LISTENER) activity else null) as LISTENER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = createViewBinder(inflater)
        return requireBinder().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder = null
    }

    fun requireBinder(): BINDER = binder!!

}
