/*
 * RecyclerView holder base that either inflates a layout against the parent without attaching it,
 * or wraps a view that already exists; subclasses bind a PostModel.
 */
package gpm.tnt_premier.featureBase.ui.adapters.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.objects.PostModel

abstract class BaseViewHolder : RecyclerView.ViewHolder {

    constructor(
        parent: ViewGroup,
        layoutId: Int,
    ) : super(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    constructor(view: View) : super(view)

    abstract fun bind(model: PostModel)
}
