/*
 * Combines four delegates into the comments preview: comment rows, an add-comment row, a show-more
 * row and an empty-state row, each claiming its own model type. setInputUserSymbol updates the add
 * row's avatar symbol once the models are in place.
 */
package gpm.tnt_premier.featureComments.ui.adapters

import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featureComments.models.CommentAddPostModel
import gpm.tnt_premier.featureComments.models.CommentItemPostModel
import gpm.tnt_premier.featureComments.ui.adapters.items.CommentAddAdapter
import gpm.tnt_premier.featureComments.ui.adapters.items.CommentItemAdapter
import gpm.tnt_premier.featureComments.ui.adapters.items.CommentsEmptyAdapter
import gpm.tnt_premier.featureComments.ui.adapters.items.CommentsMoreAdapter

class CommentsPreviewAdapter(
    onCommentActionClick: (CommentItemPostModel.CommentAction) -> Unit,
    onCommentAddClick: () -> Unit,
    onCommentsMoreClick: () -> Unit
) : PostAdapter(
    CommentItemAdapter(onCommentActionClick),
    CommentAddAdapter(onCommentAddClick),
    CommentsMoreAdapter(onCommentsMoreClick),
    CommentsEmptyAdapter()
) {

    /**
     * Only the first CommentAddPostModel in postModels is changed and handed to change; if there
     * is none, the call does nothing.
     */
    fun setInputUserSymbol(symbol: String) {
        postModels.asSequence()
            .filterIsInstance<CommentAddPostModel>()
            .firstOrNull()
            ?.apply {
                this.personSymbol = symbol
                this@CommentsPreviewAdapter.change(this)
            }
    }
}
