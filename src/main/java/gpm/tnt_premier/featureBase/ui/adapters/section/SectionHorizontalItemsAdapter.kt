/*
 * Creates and binds horizontal section cards for SectionItem posts. The three mutable settings are
 * read only when a ViewHolder is constructed, so changing them later affects new views only. bind
 * fills in the title, image, play icon, freemium label and click handler for each item.
 */
package gpm.tnt_premier.featureBase.ui.adapters.section

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ItemSectionHorizontalBinding
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.uikit.setBackgroundTint
import gpm.tnt_premier.featureBase.ui.extensions.setOnClickListener
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem
import one.premier.imageloader.IImageLoaderProvider

class SectionHorizontalItemsAdapter(
    val onItemClick: (item: SectionItem) -> Unit,
    private val imageLoaderProvider: IImageLoaderProvider
) : AdapterDelegate {

    /**
     * When null, the image width falls back to the section_image_width dimension.
     */
    var customImageWidthPx: Int? = null
    var imageRatio: Ratio = Ratio.PORTRAIT
    var titleLines: Int = 2

    inner class ViewHolder(parent: ViewGroup) :
        BaseBindingViewHolder<ItemSectionHorizontalBinding>(
            parent,
            ItemSectionHorizontalBinding::inflate
        ) {
        init {
            binder.rationContainer.run {
                ratio = imageRatio
                // Only a non-null custom width overrides the layout width; otherwise the inflated
                // width is kept.
                customImageWidthPx?.let { width -> layoutParams.width = width }
            }
            // setLines makes the title exactly this many lines tall, even for short titles.
            binder.tvTitle.setLines(titleLines)
        }

        override fun bind(model: PostModel) {
            val item = model as SectionItem
            binder.tvTitle.text = item.title
            imageLoaderProvider.loader().loadImage(binder.ivImage, item.imageUrl ?: "")
            binder.viewPlayIcon.ivPlayIcon.show(item.isPlayable)
            // The label is shown only when freemium data exists; its text and colours are set just
            // below.
            binder.vFreemiumLable.show(item.freemiumViewData != null, false)
            item.freemiumViewData?.let { freemiumViewData ->
                binder.vFreemiumLable.run {
                    text = freemiumViewData.label
                    setTextColor(freemiumViewData.labelTextColor)
                    setBackgroundTint(freemiumViewData.backgroundColor, PorterDuff.Mode.SRC_IN)
                }
            }

            binder.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    /**
     * Inflates a card without binding any data and discards the holder, returning only its view.
     */
    fun createItemView(parent: ViewGroup): View {
        val viewHolder = ViewHolder(parent)
        return viewHolder.itemView
    }

    fun getItemImageHeightPx(context: Context): Int {
        // Multiplying before dividing keeps integer precision: width 300 with a ratio of width 2
        // and height 3 gives 300 * 3 / 2 = 450, and any remainder is truncated toward zero.
        return getImageWidth(context) * imageRatio.height / imageRatio.width
    }

    private fun getImageWidth(context: Context) =
        customImageWidthPx ?: context.dimen(R.dimen.section_image_width)

    override fun isValidType(postModel: PostModel): Boolean = postModel is SectionItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ViewHolder(parent)
    }
}
