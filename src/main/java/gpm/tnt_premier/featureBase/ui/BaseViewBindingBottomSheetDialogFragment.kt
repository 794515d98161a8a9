/*
 * Adds view binding to the bottom-sheet dialog base: onCreateView builds the binder through
 * createViewBinder and returns its root, and onDestroyView drops it.
 */
package gpm.tnt_premier.featureBase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingBottomSheetDialogFragment<BINDER : ViewBinding> :
    BaseBottomSheetDialogFragment() {
    protected var binder: BINDER? = null

    protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binder = createViewBinder(inflater)

        return requireBinder().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder = null
    }

    /**
     * Throws a NullPointerException outside the window between onCreateView and onDestroyView,
     * where binder is null.
     */
    fun requireBinder(): BINDER = binder!!
}
