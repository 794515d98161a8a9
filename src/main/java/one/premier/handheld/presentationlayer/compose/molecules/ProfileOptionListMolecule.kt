/*
 * Renders one tappable row of a profile options list: an optional leading icon, the item's title
 * and an optional trailing arrow. A tap anywhere on the row passes the same item back through
 * onClick, so the caller decides what it opens.
 */
package one.premier.handheld.presentationlayer.compose.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.profile.presentation.objects.ProfileItem

@Composable
fun ProfileOptionListMolecule(
    item: ProfileItem,
    modifier: Modifier = Modifier,
    isArrowVisible: Boolean = true,
    onClick: (ProfileItem) -> Unit,
) {
    // Clickable is applied before padding, so the 24dp and 12dp padded margins are part of the tap
    // area. Any modifier the caller passes is applied before these.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick(item) })
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Null description leaves the row's meaning to the title text. An image of 0 (no drawable
        // for the item's type) draws no icon.
        if (item.image != 0) Icon(
            painter = painterResource(item.image),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.profile_options_icon_color),
        )

        // This gap is added even when no icon is drawn, so a row with image 0 starts its title
        // 12dp in from the padding.
        AtomSpace(width = 12.dp)

        // Weight 1f gives the title all width left over, which keeps the arrow pinned at the row's
        // end.
        AtomTextBodyL(
            text = item.title,
            color = PremierTheme.colors.textGrayLight,
            modifier = Modifier.weight(1f),
        )

        // When false, both the spacer and the arrow are dropped, and the title runs to the right
        // padding.
        if (isArrowVisible) {
            AtomSpace(width = 12.dp)

            // The arrow uses the same drawable and tint for every item.
            Icon(
                painter = painterResource(id = R.drawable.item_select_profile_ic),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.profile_stub_tint_color),
            )
        }
    }
}
