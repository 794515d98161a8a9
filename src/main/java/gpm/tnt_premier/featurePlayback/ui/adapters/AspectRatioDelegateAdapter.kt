/*
 * Shows aspect-ratio choices as icon items. isValidType accepts only VideoAspectRatioViewData, and
 * onCreateViewHolder builds an AspectRatioViewHolder that shares the constructor's click callback.
 * bind then shows the model's icon and hands that same model back when the icon is tapped.
 */
package gpm.tnt_premier.featurePlayback.ui.adapters

import android.view.ViewGroup
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.drawable
import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioViewData
import gpm.tnt_premier.objects.PostModel
import kotlinx.android.synthetic.main.item_aspect_ratio.view.*

class AspectRatioDelegateAdapter(
    private val onClickListener: (VideoAspectRatioViewData) -> Unit
) : AdapterDelegate {

    override fun isValidType(postModel: PostModel) = postModel is VideoAspectRatioViewData

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder = AspectRatioViewHolder(parent, onClickListener)

    class AspectRatioViewHolder(parent: ViewGroup, val onClickListener: (VideoAspectRatioViewData) -> Unit) :
        BaseViewHolder(parent, R.layout.item_aspect_ratio) {

        // The cast throws for any other PostModel, so bind relies on receiving only models that
        // isValidType accepted. Inside with, this is the ratio model passed to the callback.
        override fun bind(model: PostModel) = with(model as VideoAspectRatioViewData) {
            itemView.ivRatioIc.setImageDrawable(itemView.context.drawable(icon))
            itemView.ivRatioIc.setOnClickListener { onClickListener(this) }
        }

    }

}
