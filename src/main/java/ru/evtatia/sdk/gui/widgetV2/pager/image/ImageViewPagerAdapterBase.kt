/*
 * Base adapter for an image pager: it creates every page as a bare AppCompatImageView filling the
 * pager, while subclasses supply the item count and bind each image.
 */
package ru.evtatia.sdk.gui.widgetV2.pager.image

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

internal abstract class ImageViewPagerAdapterBase: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract override fun getItemCount(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            AppCompatImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
        )

    abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * onBindViewHolder is typed with a plain ViewHolder, so reaching imageView there takes a cast
     * to this type.
     */
    class ItemViewHolder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)
}
