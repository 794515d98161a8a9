package gpm.tnt_premier.featureBase.ui.adapters.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A BaseViewHolder whose item view comes from a view binding inflated into the parent with
 * attachToRoot false, as RecyclerView attaches item views itself.
 */
abstract class BaseBindingViewHolder<BINDER : ViewBinding>(
    val binder: BINDER,
) : BaseViewHolder(binder.root) {

    constructor(
        parent: ViewGroup,
        inflater: (LayoutInflater, ViewGroup, Boolean) -> BINDER,
    ) : this(inflater(LayoutInflater.from(parent.context), parent, false))
}
