package one.premier.handheld.presentationlayer.compose.organisms.userreactions.rate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

import one.premier.userreactions.datalayer.objects.UserRatingItem

import valvovia.UserRateAnimatedContent

/**
 * One rating button of the rate row: the icon of [item], filled while [isSelected]; a click
 * reports the item through [onSelect].
 */
@Composable
fun SelectUserRateOrganism(
    item: UserRatingItem,
    isPlayerMode: Boolean,
    isSelected: Boolean,
    isDebugMode: Boolean,
    onSelect: () -> Unit,
) {
    AnimatedVisibility(visible = true) {
        UserRateAnimatedContent(
            isSelected = isSelected,
            enabled = true,
            onClick = onSelect,
            isAnimationPlaying = false,
            rating = item,
        )(this)
    }
}
