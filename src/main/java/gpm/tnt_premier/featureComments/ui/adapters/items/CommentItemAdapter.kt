/*
 * Binds one comment row from a CommentItemPostModel: name, date, text, an optional action button
 * and an avatar drawn from personPreviewSymbol. Tapping the action passes that row's action to
 * onActionClick.
 */
package gpm.tnt_premier.featureComments.ui.adapters.items

import android.view.View
import android.view.ViewGroup
import gpm.tnt_premier.featureBase.ui.adapters.base.AdapterDelegate
import gpm.tnt_premier.featureBase.ui.adapters.base.BaseViewHolder
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.models.CommentItemPostModel
import gpm.tnt_premier.featureComments.ui.views.PersonNamePreviewDrawable
import gpm.tnt_premier.objects.PostModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.view_comment_item.*

class CommentItemAdapter(val onActionClick: (CommentItemPostModel.CommentAction) -> Unit) : AdapterDelegate {

    override fun isValidType(postModel: PostModel): Boolean = postModel is CommentItemPostModel

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.view_comment_item), LayoutContainer {

        // Pointing containerView at itemView lets the synthetic view properties used in bind
        // resolve inside this holder's layout.
        override val containerView: View?
            get() = itemView

        override fun bind(model: PostModel) {
            model as CommentItemPostModel
            vCommentPersonName.text = model.personName
            vCommentDate.text = model.dateLabel
            vCommentText.text = model.text

            // setOnClickListener returns Unit, so the let block never yields null, and the elvis
            // branch runs only when action is null. Hiding the button there matters because a
            // reused holder would otherwise keep the previous row's button.
            model.action?.let { action ->
                vCommentAction.show(true)
                vCommentAction.text = action.text
                vCommentAction.setOnClickListener { onActionClick(action) }
            } ?: vCommentAction.show(false)

            vCommentItemAvatar.setImageDrawable(PersonNamePreviewDrawable(itemView.context, model.personPreviewSymbol))
        }

    }
}
