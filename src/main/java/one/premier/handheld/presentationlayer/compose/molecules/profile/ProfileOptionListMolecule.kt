/*
 * Draws one tappable profile option row: a tinted leading icon, the item title, and an optional
 * trailing element. The trailing slot is chosen from two inputs: a numeric badge when `count` is
 * positive, otherwise a selection icon when `isSelected` is true, otherwise nothing. Every tap
 * anywhere on the row reports the same `item` back through `onClick`.
 */
package one.premier.handheld.presentationlayer.compose.molecules.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profile.R
import one.premier.features.profile.presentation.objects.ProfileItem

@Composable
fun ProfileOptionListMolecule(
    item: ProfileItem,
    modifier: Modifier = Modifier,
    isSelected: Boolean = true,
    count: Int = 0,
    onClick: (ProfileItem) -> Unit
) {
    // `clickable` comes before `padding` in the chain, so the touch area and ripple cover the
    // 24/12 dp padding as well as the content. Moving `padding` first would shrink the tappable
    // area to the content only.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick.invoke(item) }
            .padding(
                horizontal = 24.dp,
                vertical = 12.dp
            )
    ) {
        Icon(
            painter = painterResource(item.image),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = PremierTheme.colors.colorIconContrast
        )

        AtomSpace(
            width = 12.dp
        )

        // `weight(1f)` gives the title all width left over after the icon and spacer. This pushes
        // the badge or selection icon to the right edge whatever the title length.
        AtomTextBodyL(
            text = item.title,
            color = PremierTheme.colors.colorText,
            modifier = Modifier.weight(1f)
        )

        // The badge wins over selection: with count = 3 and isSelected = true only the badge
        // shows. With count = 0 and the default isSelected = true the check icon shows. A zero or
        // negative count never renders a badge.
        if(count > 0) {
            AtomSpace(
                width = 12.dp
            )

            // The badge is a fixed 22 dp circle whose fill color is hard-coded here rather than
            // taken from `PremierTheme`, so it stays the same across theme changes.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFE64646))
            ) {
                AtomTextBody(
                    modifier = Modifier.align(Alignment.Center),
                    text = count.toString(),
                    color = PremierTheme.colors.colorText
                )
            }
        } else if(isSelected) {
            AtomSpace(
                width = 12.dp
            )

            // The selection icon uses the secondary icon tint, unlike the contrast tint of the
            // leading icon.
            Icon(
                painter = painterResource(R.drawable.item_select_profile_ic),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PremierTheme.colors.colorIconSecondary
            )
        }
    }
}
