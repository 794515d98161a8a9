/*
 * Base dialog fragment with this module's DialogStyle. It creates the view binding in
 * onCreateView, returns the binding's root as the view, and clears it in onDestroyView.
 */
package gpm.premier.component.deprecated.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import gpm.premier.component.deprecated.R

abstract class BaseViewBindingBottomSheetDialogFragment<BINDER : ViewBinding> : AppCompatDialogFragment() {

    var binder: BINDER? = null

    protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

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
        binder = null
    }

    /**
     * binder is non-null only between onCreateView and onDestroyView, and this throws outside that
     * window.
     */
    fun requireBinder(): BINDER = binder!!

}
