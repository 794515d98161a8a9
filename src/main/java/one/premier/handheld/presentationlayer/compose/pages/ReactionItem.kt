package one.premier.handheld.presentationlayer.compose.pages

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

/**
 * One row of the user reactions list in [SelectFromListBottomSheetPage].
 *
 * @property id the ordinal of the row's UserReactionItems entry.
 * @property tooltipPageControl the onboarding tooltip anchored to the row's icon, or null for none.
 */
@Immutable
data class ReactionItem(
    val id: Int,
    @DrawableRes val iconRes: Int,
    val title: String,
    val tooltipPageControl: String? = null,
)
