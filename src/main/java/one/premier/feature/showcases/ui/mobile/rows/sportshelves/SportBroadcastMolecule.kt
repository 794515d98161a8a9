/*
 * Draws one sport broadcast tile: an image card with match details, then a title line and a
 * description line. Every value comes straight from a SportBroadcastState. The whole tile forms
 * one click target that calls the given onClick. Nullable nested data (product info, teams)
 * reaches the card as null and is not replaced with defaults.
 */
package one.premier.feature.showcases.ui.mobile.rows.sportshelves

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.uikit.R
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun SportBroadcastMolecule(sportBroadcastState: SportBroadcastState, onClick: () -> Unit) {
    // clickable sits on the Column, so a tap on the card or on either text line starts the same
    // onClick.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isLive turns on the on-air marker, and isStarted alone chooses the gradient, so a
        // broadcast that has started but is not live still gets the gradient. The product label
        // and both team logos become null when sportProductInfo or teams is null.
        SportBroadcastCard(
            backgroundImageUrl = sportBroadcastState.backgroundImageUrl,
            bottomText = sportBroadcastState.sportTypeName,
            isOnAir = sportBroadcastState.isLive,
            showGradient = sportBroadcastState.isStarted,
            status = sportBroadcastState.status,
            logo = sportBroadcastState.sportProductInfo?.productLabel,
            homeLogoUrl = sportBroadcastState.teams?.firstLogoUrl,
            awayLogoUrl = sportBroadcastState.teams?.secondLogoUrl,
            gameInfoFirst = sportBroadcastState.gameInfoFirst,
            gameInfoSecond = sportBroadcastState.gameInfoSecond
        )

        // The title is held at a fixed 268dp width and one line. Longer text ends in an ellipsis,
        // so the tile width does not change with the text length.
        Text(
            text = sportBroadcastState.title,
            style = PremierTheme.legacyTypography.body,
            color = colorResource(id = R.color.color_text),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(top = 8.dp)
                .width(268.dp)
        )
        // The description sits 2dp under the title. It uses the same 268dp single-line ellipsis
        // rule but takes the secondary icon colour, so it reads as less important.
        Text(
            text = sportBroadcastState.description,
            style = PremierTheme.legacyTypography.body,
            color = colorResource(id = R.color.color_icon_secondary),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(top = 2.dp)
                .width(268.dp)
        )
    }
}
