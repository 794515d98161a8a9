/*
 * View holder base that inflates its ViewBinding with the parent's context and passes false for
 * attaching, so the inflater does not add the root to the parent and RecyclerView can add it
 * later.
 */
package gpm.premier.component.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingViewHolder<BINDER : ViewBinding>(
    parent: ViewGroup,
    inflater: (LayoutInflater, ViewGroup, Boolean) -> BINDER
) : BaseViewBindingViewHolder<BINDER>(inflater(LayoutInflater.from(parent.context), parent, false))
