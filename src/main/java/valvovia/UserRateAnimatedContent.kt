/*
 * Renders one rating tile as a rounded, clickable square showing either a one-shot Lottie
 * animation or a static icon for the rating. All the visual state comes from constructor values:
 * isSelected picks the colours and the filled icons, enabled gates clicks, and isAnimationPlaying
 * switches between the animation and the icon. The tile is drawn again only when a new instance
 * with different values is invoked, so the caller must flip isAnimationPlaying back to show the
 * icon again.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.atomicdesign.atoms.LottieAnimationAtom
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.userreactions.R
import one.premier.userreactions.datalayer.objects.UserRatingItem

class UserRateAnimatedContent(
    private val isSelected: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val isAnimationPlaying: Boolean,
    private val rating: UserRatingItem
) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope){
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The clip comes first so the background and the click ripple are both limited to the
            // 12dp rounded corners of the 64dp tile.
            Box(
                modifier = Modifier.clip(RoundedCornerShape(12.dp))
                    .size(64.dp)
                    .background(
                        color = if (isSelected) PremierTheme.colors.colorControlPrimary
                        else PremierTheme.colors.colorStateActive
                    )
                    .clickable(enabled = enabled) {
                        onClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                if (isAnimationPlaying) {
                    // This when has no else branch, so if UserRatingItem gains a case, this branch
                    // and the icon branch below must both handle it.
                    val lottieAnimation = when (rating) {
                        UserRatingItem.PALMS -> R.raw.palms_animation
                        UserRatingItem.LIKE -> R.raw.like_animation
                        UserRatingItem.DISLIKE -> R.raw.dislike_animation
                    }
                    // iterations = 1 plays the animation once; it remains visible until
                    // isAnimationPlaying turns false.
                    LottieAnimationAtom(rawRes = lottieAnimation, iterations = 1)
                } else {
                    // Selected ratings use the filled icon variant and the tertiary tint, and
                    // unselected ratings use the outline icon with the contrast tint.
                    Icon(
                        painter = painterResource(
                            when(rating){
                                UserRatingItem.PALMS -> {
                                    if (isSelected) R.drawable.ic_user_rate_palms_filled
                                    else R.drawable.ic_user_rate_palms
                                }
                                UserRatingItem.LIKE -> {
                                    if (isSelected) R.drawable.ic_user_rate_like_filled
                                    else R.drawable.ic_user_rate_like
                                }
                                UserRatingItem.DISLIKE -> {
                                    if (isSelected) R.drawable.ic_user_rate_dislike_filled
                                    else R.drawable.ic_user_rate_dislike
                                }
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = if (isSelected) PremierTheme.colors.colorIconTertiary
                        else PremierTheme.colors.colorIconContrast
                    )
                }
            }

            AnimatedVisibility(
                visible = isAnimationPlaying
            ) {
            }
        }
    }
}
