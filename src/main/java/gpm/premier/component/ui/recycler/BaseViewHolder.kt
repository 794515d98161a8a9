/*
 * Smallest RecyclerView holder base: it is built from a ready view or by inflating a layout id
 * against the parent without attaching it, and subclasses fill the row from a Serializable item in
 * bind.
 */
package gpm.premier.component.ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup,
                layoutId: Int) : this(
            LayoutInflater.from(parent.context).inflate(layoutId,parent,false)
    )

    abstract fun bind(item: Serializable)
}
