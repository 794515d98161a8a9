/*
 * Renders ItemTvGuide posts with the item_tv_guide layout. isValidType claims only that model
 * type. onCreateViewHolder creates a holder for the layout. bind copies time, title, description
 * and the model's colors onto the row.
 */
package gpm.tnt_premier.featureTvDetail.ui.adapters

import android.view.ViewGroup
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.color
import gpm.tnt_premier.featureBase.ui.extensions.setTextOrHide
import gpm.tnt_premier.featureTvDetail.R
import gpm.tnt_premier.featureTvDetail.models.ItemTvGuide
import gpm.tnt_premier.objects.PostModel
import kotlinx.android.synthetic.main.item_tv_guide.view.*

internal class TvGuideAdapterDelegate : AdapterDelegate {
    override fun isValidType(postModel: PostModel): Boolean {
        // The as? cast yields null for every other PostModel subtype, so only ItemTvGuide
        // instances return true.
        return (postModel as? ItemTvGuide != null)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return TvGuideViewHolder(parent)
    }

    class TvGuideViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_tv_guide) {
        override fun bind(model: PostModel) {
            // Throws ClassCastException for any other model, so bind depends on isValidType having
            // routed only ItemTvGuide here. After this line, model is smart-cast for the code
            // below.
            model as ItemTvGuide
            with(itemView) {
                // The same textColor is applied to all three texts, and backgroundColor colors the
                // whole row view.
                tvTime.setTextColor(context.color(model.textColor))
                tvTitle.setTextColor(context.color(model.textColor))
                tvSubtitle.setTextColor(context.color(model.textColor))
                tvTime.text = model.time
                tvTitle.text = model.title
                tvSubtitle.setTextOrHide(model.description)
                setBackgroundColor(context.color(model.backgroundColor))
            }
        }
    }
}
