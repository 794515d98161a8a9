/*
 * Builds the full comments list from two delegates: comment rows, whose action taps go to
 * onCommentActionClick, and loading-info rows, whose taps go to onLoadingInfoClick. Each delegate
 * claims its models by type.
 */
package gpm.tnt_premier.featureComments.ui.adapters

import gpm.tnt_premier.featureBase.models.ItemLoadingInfo
import gpm.tnt_premier.featureBase.ui.adapters.LoadingInfoAdapter
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featureComments.models.CommentItemPostModel
import gpm.tnt_premier.featureComments.ui.adapters.items.CommentItemAdapter

class CommentsAllAdapter(
    onCommentActionClick: (CommentItemPostModel.CommentAction) -> Unit,
    onLoadingInfoClick: (ItemLoadingInfo) -> Unit
) : PostAdapter(
    CommentItemAdapter(onCommentActionClick),
    LoadingInfoAdapter(onLoadingInfoClick)
)
