/*
 * Maps the user reaction menu entries and rating choices to drawable icons, titles and numeric
 * rating values, and decodes a stored rating back into a rating choice. For the RATE entry, the
 * icon and title depend on the current rating choice, where null means not yet rated.
 * getRatingValue encodes each choice as a number, and for numeric votes getUserRatingItem reverses
 * that encoding.
 */
package one.premier.features.userreactions.utils

import android.annotation.SuppressLint
import android.content.Context
import gpm.tnt_premier.objects.userreactions.UserRating
import gpm.tnt_premier.objects.userreactions.Vote
import one.premier.features.userreactions.R
import one.premier.userreactions.datalayer.objects.UserRatingItem
import one.premier.userreactions.datalayer.objects.UserReactionItems

/**
 * The rating argument is only read for RATE; WATCHED and NOT_INTERESTED ignore it, and null under
 * RATE gives the outline star.
 */
internal fun UserReactionItems.getIconForContentDetailsMoreActionsItems(currentUserRatingItem: UserRatingItem? = null): Int {
    return when (this) {
        UserReactionItems.WATCHED -> R.drawable.ic_watched
        UserReactionItems.NOT_INTERESTED -> R.drawable.ic_not_interested
        UserReactionItems.RATE -> when (currentUserRatingItem) {
            null -> R.drawable.ic_star_outline
            UserRatingItem.LIKE -> R.drawable.ic_user_rate_like_filled
            UserRatingItem.DISLIKE -> R.drawable.ic_user_rate_dislike_filled
            UserRatingItem.PALMS -> R.drawable.ic_user_rate_palms_filled
        }
    }
}

/**
 * Chooses a string resource by the same rules as the icon mapping, then resolves it through this
 * Context.
 */
internal fun Context.getTitleForContentDetailsMoreActionsItems(
    moreActionItem: UserReactionItems,
    currentUserRatingItem: UserRatingItem? = null,
): String {
    val resourceId = when (moreActionItem) {
        UserReactionItems.WATCHED -> R.string.user_reaction_watched
        UserReactionItems.NOT_INTERESTED -> R.string.user_reaction_not_interested
        UserReactionItems.RATE -> when (currentUserRatingItem) {
            null -> R.string.user_reaction_rate_menu_empty_item
            UserRatingItem.LIKE -> R.string.user_reaction_rate_menu_like_item
            UserRatingItem.DISLIKE -> R.string.user_reaction_rate_menu_dislike_item
            UserRatingItem.PALMS -> R.string.user_reaction_rate_menu_palms_item
        }
    }
    return getString(resourceId)
}

/**
 * LIKE is 8, DISLIKE 3 and PALMS 10; getUserRatingItem matches these exact numbers, so changing
 * one requires changing both.
 */
@SuppressLint("PremierElseInsteadWhenIf")
internal fun UserRatingItem.getRatingValue(): Int {
    return when (this) {
        UserRatingItem.LIKE -> 8
        UserRatingItem.DISLIKE -> 3
        UserRatingItem.PALMS -> 10
    }
}

/**
 * Decoding depends on the vote type, and it returns null when the value matches no choice for that
 * type.
 */
@SuppressLint("PremierElseInsteadWhenIf")
internal fun UserRating.getUserRatingItem(): UserRatingItem? {
    return when (type.vote) {
        Vote.LIKE_DISLIKE -> {
            // Only 8 and 3 are recognized here, so a value of 10 yields null rather than PALMS.
            when (value) {
                8 -> UserRatingItem.LIKE
                3 -> UserRatingItem.DISLIKE
                else -> null
            }
        }

        // Numeric votes accept all three encodings: 10 gives PALMS, 8 LIKE, 3 DISLIKE, and any
        // other number gives null.
        Vote.NUMERIC -> {
            when (value) {
                10 -> UserRatingItem.PALMS
                else -> {
                    when (value) {
                        8 -> UserRatingItem.LIKE
                        3 -> UserRatingItem.DISLIKE
                        else -> null
                    }
                }
            }
        }

        // PALMS votes decode to PALMS whatever the stored value is.
        Vote.PALMS -> UserRatingItem.PALMS
    }
}
