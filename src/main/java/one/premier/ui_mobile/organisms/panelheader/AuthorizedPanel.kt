/*
 * Draws the header row for a signed-in layout: a tinted logo at the start, then search and gift
 * icon buttons, an optional primary button and an auth control, all pushed to the end. A token set
 * chosen from the theme resolution supplies the padding, the gap between children, the logo height
 * and whether the primary button may appear. AuthSection then picks between an avatar and a text
 * button by calling the caller's isUserAuthorized lambda.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import one.premier.icons.finance.IconsFinance
import one.premier.icons.finance.gift.gift_03
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.logo.premierLogo
import one.premier.icons.general.search.search
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.molecules.avatar.Avatar
import one.premier.ui_mobile.molecules.avatar.AvatarProperties
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun AuthorizedPanel(
    searchButtonClick: () -> Unit,
    giftButtonClick: () -> Unit,
    primaryButtonParams: ButtonParams?,
    secondaryButton: PanelHeaderProperties.SecondaryButtonParams,
) {
    // On R_360 this resolves to the Small set, which hides the primary button even when params are
    // passed.
    val tokens = getAuthorizedTokens(PremierTheme.resolution)
    val background = PanelHeaderColors.background()
    val logoTint = PanelHeaderColors.logo()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(tokens.padding),
        horizontalArrangement = Arrangement.spacedBy(tokens.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            imageVector = IconsGeneral.premierLogo,
            contentDescription = null,
            modifier = Modifier.height(tokens.logoHeight),
            colorFilter = ColorFilter.tint(logoTint),
        )
        // Inside a Row, weight(1f) gives this spacer all the width left over, so the logo stays at
        // the start and every later child sits at the end; spacedBy still puts a gap on each side
        // of the spacer.
        Spacer(modifier = Modifier.weight(1f))
        ButtonSimple(
            size = ButtonSimpleProperties.Size.M,
            type = ButtonSimpleProperties.Type.Ghost,
            icon = IconsGeneral.search,
            onClick = searchButtonClick,
        )
        ButtonSimple(
            size = ButtonSimpleProperties.Size.M,
            type = ButtonSimpleProperties.Type.Ghost,
            icon = IconsFinance.gift_03,
            onClick = giftButtonClick,
        )
        // Both checks must pass: the resolution must allow the button and the caller must supply
        // params, so passing null hides it at every resolution.
        if (tokens.isPrimaryButtonVisible && primaryButtonParams != null) {
            Button(
                text = primaryButtonParams.text,
                onClick = primaryButtonParams.onClick,
            )
        }
        // The last child of the row, so it always sits at the far end.
        AuthSection(
            text = secondaryButton.text,
            avatarImage = secondaryButton.avatarImage,
            isUserAuthorized = secondaryButton.isUserAuthorized,
            onClick = secondaryButton.onClick,
        )
    }
}

/**
 * Called with the secondary-button fields; text is used only by the unauthorized branch and
 * avatarImage only by the authorized one.
 */
@Composable
private fun AuthSection(
    text: String,
    avatarImage: AvatarProperties.AvatarImage?,
    isUserAuthorized: () -> Boolean,
    onClick: () -> Unit,
) {
    // The lambda is called during composition, so its result at that point decides which control
    // is drawn.
    if (isUserAuthorized()) {
        // Passing null for both interactionSource and indication makes the avatar clickable with
        // no ripple or pressed feedback.
        Avatar(
            size = AvatarProperties.Size.SmallAvatar,
            modifier = Modifier.clickable(
                interactionSource = null,
                indication = null,
                onClick = onClick,
            ),
            image = avatarImage,
        )
    } else {
        Button(
            text = text,
            type = ButtonProperties.Type.Secondary,
            onClick = onClick,
        )
    }
}
