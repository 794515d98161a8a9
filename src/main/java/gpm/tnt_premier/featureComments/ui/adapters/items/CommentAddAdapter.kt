/*
 * Renders the add-comment row as a CommentsAddView. Tapping its label calls onAddClick, and its
 * avatar is drawn from the model's personSymbol.
 */
package gpm.tnt_premier.featureComments.ui.adapters.items

import android.view.ViewGroup
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureComments.models.CommentAddPostModel
import gpm.tnt_premier.featureComments.ui.views.CommentsAddView
import gpm.tnt_premier.featureComments.ui.views.PersonNamePreviewDrawable
import gpm.tnt_premier.objects.PostModel

class CommentAddAdapter(val onAddClick: () -> Unit) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean = postModel is CommentAddPostModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    inner class ViewHolder(parent: ViewGroup) :
        BaseViewHolder(
            CommentsAddView(parent.context).apply {
                // The view is built in code rather than inflated, so it has no layout params from
                // a parent; these make it fill the row width and wrap its height.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        ) {
        // The callback does not depend on the model, so it is wired once per holder rather than on
        // each bind.
        init {
            with(itemView as CommentsAddView) {
                onLabelClick = onAddClick
            }
        }

        override fun bind(model: PostModel) {
            with(itemView as CommentsAddView) {
                model as CommentAddPostModel
                avatar = PersonNamePreviewDrawable(itemView.context, model.personSymbol, true)
            }
        }

    }
}
