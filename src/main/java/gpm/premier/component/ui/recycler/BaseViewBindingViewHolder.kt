/*
 * Holds a ViewBinding and returns it as its own type, with the binding's root used as the holder's
 * item view.
 */
package gpm.premier.component.ui.recycler

import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingViewHolder<BINDER:ViewBinding>(binder : BINDER): BaseViewHolder(binder.root) {
    val binder: BINDER
        get() = viewBinding as BINDER

    private val viewBinding: ViewBinding = binder
}
