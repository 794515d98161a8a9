/*
 * Renders the show-more row from view_comments_more. Tapping vAction calls onActionClick, and the
 * row takes no data from its CommentsMorePostModel.
 */
package gpm.tnt_premier.featureComments.ui.adapters.items

import android.view.View
import android.view.ViewGroup
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.models.CommentsMorePostModel
import gpm.tnt_premier.objects.PostModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_comments_more.*

class CommentsMoreAdapter(val onActionClick: () -> Unit) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean = postModel is CommentsMorePostModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.view_comments_more), LayoutContainer {

        init {
            // This runs before containerView is declared. That property is a getter returning
            // itemView, which the superclass constructor has already set, so vAction resolves
            // here.
            vAction.setOnClickListener { onActionClick() }
        }

        override val containerView: View?
            get() = itemView

        // No binding is needed, since the click handler set at creation ignores the model.
        override fun bind(model: PostModel) {
        }

    }
}
