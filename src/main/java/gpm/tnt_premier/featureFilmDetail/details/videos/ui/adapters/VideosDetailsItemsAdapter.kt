/*
 * Renders VideosItem rows for the videos list: isValidType claims only VideosItem models,
 * onCreateViewHolder builds a ViewHolder that carries both click callbacks, and bind fills title,
 * description, image, an optional freemium label and an optional download control. Listeners are
 * set on every bind, so they capture the model currently bound to the recycled view.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.ui.adapters

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.extensions.setTextOrHide
import gpm.tnt_premier.uikit.setBackgroundTint
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem
import gpm.tnt_premier.objects.PostModel

import kotlinx.android.synthetic.main.item_videos_details.view.*

class VideosDetailsItemsAdapter(
    private val onImageClick: (VideosItem) -> Unit,
    private val onDownloadClick: (VideosItem) -> Unit,
) : AdapterDelegate {

    class ViewHolder(
        parent: ViewGroup,
        private val onImageClick: (VideosItem) -> Unit,
        private val onDownloadClick: (VideosItem) -> Unit,
    ) : BaseViewHolder(parent, R.layout.item_videos_details) {

        override fun bind(model: PostModel) {
            // The cast throws for any other model type; it relies on isValidType sending only
            // VideosItem to this holder.
            model as VideosItem
            with(itemView) {
                tvTitle.text = model.title
                tvDescription.setTextOrHide(model.description)
                ivImage.load(model.imageUrl ?: "")
                ivImage.setOnClickListener { onImageClick(model) }

                // The label is shown only when freemiumInfo exists; its text and colours are set
                // only in that case, so a hidden label may keep values from an earlier bind.
                val isFreemium = model.freemiumInfo != null
                vFreemiumLable.show(isFreemium)
                model.freemiumInfo?.let { freemiumInfo ->
                    vFreemiumLable.text = freemiumInfo.label
                    vFreemiumLable.setTextColor(freemiumInfo.labelTextColor)
                    vFreemiumLable.setBackgroundTint(freemiumInfo.backgroundColor, PorterDuff.Mode.SRC_IN)
                }

                // The control is shown only when isDownloadAllowed is exactly true (null counts as
                // false) and a downloadState exists; otherwise abDownload is removed from layout
                // with GONE.
                if (model.isDownloadAllowed == true && model.downloadState != null) {
                    abDownload.visibility = View.VISIBLE
                    vDownloadState.state = model.downloadState
                    // vDownloadState is disabled when isDownloadClickable is false, independent of
                    // the button being visible.
                    vDownloadState.isEnabled = model.isDownloadClickable
                    abDownload.title = model.downloadState?.actionText
                    // Falls back to the accent colour when the state gives no action text colour.
                    abDownload.titleColor = model.downloadState?.actionTextColor
                        ?: ContextCompat.getColor(context, R.color.color_accent)
                    // isLoading switches the button to its progress look; any other case restores
                    // the default look.
                    abDownload.state =
                        if (model.isLoading) ActionButtonState.Progress else ActionButtonState.Default
                    // The download click is bound to vDownloadState rather than abDownload and
                    // passes the bound model back.
                    vDownloadState.setOnClickListener { onDownloadClick(model) }
                } else {
                    abDownload.visibility = View.GONE
                }
            }
        }
    }

    override fun isValidType(postModel: PostModel): Boolean = postModel is VideosItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder = ViewHolder(parent, onImageClick, onDownloadClick)

}
