/*
 * Binds SectionItem posts into vertical cards whose default image ratio and title line limit come
 * from the constructor. Each ViewHolder owns a LabelsHandler built on its item view. bind resets
 * the ratio and labels on every call, so a recycled holder does not keep the previous item's
 * state.
 */
package gpm.tnt_premier.featureBase.ui.adapters.section

import android.view.ViewGroup
import gpm.tnt_premier.common.util.DebounceOnClickListener
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ItemSectionVerticalBinding
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseBindingViewHolder
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.setOnClickListener
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.presentationlayer.handlers.LabelsHandler
import one.premier.imageloader.IImageLoaderProvider

internal class SectionVerticalItemsAdapter(
    private val imageRatio: Ratio,
    private val titleLines: Int,
    internal val onItemClick: (SectionItem, Int) -> Unit,
    private val imageLoaderProvider: IImageLoaderProvider
) : AdapterDelegate {
    
    inner class ViewHolder(parent: ViewGroup) :
        BaseBindingViewHolder<ItemSectionVerticalBinding>(parent, ItemSectionVerticalBinding::inflate) {

        val labelsHandler = LabelsHandler(itemView, imageLoaderProvider)

        init {
            binder.vImage.ratio = imageRatio
            // setMaxLines caps the title at this count but lets shorter titles take fewer lines.
            binder.tvTitle.setMaxLines(titleLines)
        }

        override fun bind(model: PostModel) {
            val item = model as SectionItem
            binder.tvTitle.text = item.title
            // A per-item ratio wins; falling back to the constructor value also undoes a ratio
            // left by an earlier item.
            binder.vImage.ratio = item.imgRatio ?: imageRatio
            // A null URL is passed as an empty string; the placeholder and fallback resources are
            // handed to the loader, and whatever drawable the callback receives is set on the
            // image view.
            imageLoaderProvider.loader().loadDrawable(
                context = binder.vImage.context,
                url = item.imageUrl ?: "",
                fallback = R.drawable.placeholder_image_error,
                placeholder = R.drawable.placeholder_image
            ) { drawable ->
                binder.vImage.getImage().setImageDrawable(drawable)
            }
            binder.viewPlayIcon.ivPlayIcon.show(item.isPlayable)
            // Clearing first stops labels from a previous item piling up on a recycled holder.
            labelsHandler.clearLabels()
            labelsHandler.bindLabels(item.labels)
            binder.setOnClickListener(DebounceOnClickListener {
                // The position is read at click time, not bind time, so it reflects moves since
                // binding; it can be RecyclerView.NO_POSITION if the holder is no longer bound.
                onItemClick(item, absoluteAdapterPosition)
            })
        }
    }

    override fun isValidType(postModel: PostModel): Boolean = postModel is SectionItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return ViewHolder(parent)
    }
}
