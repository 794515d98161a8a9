/*
 * Shows the empty-comments row by inflating view_comment_empty for any CommentsEmptyPostModel.
 */
package gpm.tnt_premier.featureComments.ui.adapters.items

import android.view.ViewGroup
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.models.CommentsEmptyPostModel
import gpm.tnt_premier.objects.PostModel

class CommentsEmptyAdapter : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean = postModel is CommentsEmptyPostModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.view_comment_empty) {

        // Nothing from the model is displayed, so the inflated layout needs no binding and bind is
        // left empty.
        override fun bind(model: PostModel) {
        }

    }
}
