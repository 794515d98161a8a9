/*
 * Shows an ItemChildPortraitWatchHistory gallery child as a poster with title, description and a
 * watch progress bar. The delegate matches only that model type and gives every holder the shared
 * click callback. Each bind resets all text, the image, the card width and the progress, so
 * recycled holders keep no earlier state.
 */
package gpm.tnt_premier.featureGallery.sections.ui.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams
import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardView
import gpm.tnt_premier.featureBase.ui.widgets.SimpleProgressBar
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.featureGallery.sections.models.ItemChildPortraitWatchHistory
import gpm.tnt_premier.objects.PostModel

internal class ChildPortraitWatchHistoryGalleryAdapter(
    private val onClickListener: (GalleryItemTarget, position: Int) -> Unit,
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean {
        return postModel is ItemChildPortraitWatchHistory
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return PortraitChildGalleryWatchHistoryViewHolder(onClickListener, parent)
    }

    class PortraitChildGalleryWatchHistoryViewHolder(
        private val onClickListener: (GalleryItemTarget, position: Int) -> Unit,
        parent: ViewGroup,
    ) : BaseViewHolder(parent, R.layout.item_child_gallery_portrait_watch_history) {

        private val tvTitle1: TextView = itemView.findViewById(R.id.tvTitle1)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        private val ivPortrait1: AppCompatImageView = itemView.findViewById(R.id.ivPortrait1)
        private val rationContainer1: AspectRatioCardView = itemView.findViewById(R.id.rationContainer1)
        private val sProgress: SimpleProgressBar = itemView.findViewById(R.id.sProgress)

        @SuppressLint("LongLogTag")
        override fun bind(model: PostModel) = with(itemView) {
            // Smart cast: this holder is built only for models its delegate's isValidType
            // accepted, and any other type would throw here.
            model as ItemChildPortraitWatchHistory

            tvTitle1.text = model.title
            tvDescription.text = model.description
            // Without a URL the placeholder replaces whatever image the recycled view last held.
            model.imageUrl?.let(ivPortrait1::load) ?: ivPortrait1.setImageResource(R.drawable.placeholder_image)

            // The width comes from a dimension resource id carried in model.size.width and is
            // converted to pixels for this item.
            rationContainer1.updateLayoutParams {
                width = context.dimen(model.size.width)
            }
            // Forces a new layout so the width change shows on reused views.
            rationContainer1.requestLayout()

            // SimpleProgressBar takes a Long, so the model's progress is converted with toLong
            // before it is set.
            sProgress.setProgress(model.progress.toLong())

            // A plain listener, with no debounce, replaces the previous one. The position is read
            // when the click happens.
            setOnClickListener {
                onClickListener(model.target, absoluteAdapterPosition)
            }
        }

    }
}
