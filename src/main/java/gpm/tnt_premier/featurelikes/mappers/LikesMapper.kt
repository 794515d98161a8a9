/*
 * Builds the button state for the likes view from the loaded info. The icon and the title both
 * depend on the current status. When the user liked, the title shows the like count; when they
 * disliked, it shows the dislike count. A null info, or any other status, shows the empty icon and
 * an "add" text.
 */
package gpm.tnt_premier.featurelikes.mappers

import gpm.tnt_premier.domain.entity.likes.LikeStatus
import gpm.tnt_premier.domain.entity.likes.LikesInfo
import gpm.tnt_premier.featurelikes.R
import gpm.tnt_premier.featurelikes.models.LikesModel
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class LikesMapper @Inject constructor(
    private val res: ResourceManager,
    private val likesCountMapper: LikesCountMapper,
) {

    /**
     * A null info covers the cases where nothing is loaded yet or the user is not authorized;
     * isLoading is passed through unchanged.
     */
    fun mapModel(info: LikesInfo?, isLoading: Boolean): LikesModel {
        val icon = when (info?.status) {
            LikeStatus.LIKE -> R.drawable.ic_like_filled
            LikeStatus.DISLIKE -> R.drawable.ic_dislike_filled
            else -> R.drawable.ic_like_empty
        }
        val title = when (info?.status) {
            LikeStatus.LIKE -> likesCountMapper.mapCount(info.rating.likes)
            LikeStatus.DISLIKE -> likesCountMapper.mapCount(info.rating.dislikes)
            else -> res.getString(R.string.likes_add)
        }
        return LikesModel(icon, title, isLoading)
    }
}
