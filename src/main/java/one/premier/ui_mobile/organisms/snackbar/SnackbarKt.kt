/*
 * Renders a notification card as a row with three parts: an optional type icon, a weighted text
 * column, and a close icon. The text column holds the title, an optional subtitle and an optional
 * pair of action buttons. The close icon is shown only when that action pair is absent. Sizes,
 * margins, the icon and the shadow come from SnackbarTokens, which is brought into scope with
 * `with`. Tapping anywhere on the card calls onClose, and so does tapping the close icon.
 */
package one.premier.ui_mobile.organisms.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.Icons
import one.premier.icons.general.General
import one.premier.icons.general.x.XClose
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.shadow.roundCornerShadow
import one.premier.ui_core.snackbar.SnackbarProperties
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The with(SnackbarTokens) receiver lets the body use tabletWidth, snackbarPadding, shadow, icon
 * and the text constants without qualifying them; the function returns the Unit result of the Row.
 */
@Composable
fun Snackbar(
    title: String,
    isTablet: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    type: SnackbarProperties.Type? = null,
    onClose: () -> Unit = {},
    params: ButtonParams? = null,
    primaryParams: ButtonParams? = null,
) = with(SnackbarTokens) {
    // Modifier order matters here. The first padding acts as a margin outside the shadow and
    // background. clip comes before background so the fill gets rounded corners. clickable sits
    // inside the clip so the touch area matches the card. The last padding only insets the
    // content.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .padding(snackbarPadding(isTablet))
            .then(
                if (isTablet) {
                    // On tablets the card keeps a fixed 344 dp width instead of spanning the
                    // available width.
                    Modifier.width(tabletWidth)
                } else {
                    Modifier.fillMaxWidth()
                }
            )
            .roundCornerShadow(shadow(), Rounding.XS)
            .clip(RoundedCornerShape(Rounding.XS))
            .background(PremierTheme.colorScheme.bgTertiary)
            .clickable(onClick = onClose)
            .padding(Padding.x6)
    ) {
        // With type null, neither the icon nor its spacing is drawn. Otherwise a 24 dp icon is
        // pinned to the top, so it stays there instead of centering when the texts wrap.
        type?.let {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP24,
                icon = icon(type),
                modifier = Modifier
                    .padding(
                        top = Padding.x2,
                        end = Padding.x4
                    )
                    .align(Alignment.Top)
            )
        }
        // The weight gives this column all the width left after the icon and the close button,
        // which keeps the close button at the far end.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(TEXTS_WEIGHT)
        ) {
            Text(
                text = title,
                color = PremierTheme.colorScheme.text,
                maxLines = TEXT_MAX_LINES,
                style = PremierTheme.typography.body3
            )
            // A null, empty or whitespace-only subtitle draws nothing; the contract on
            // isNullOrBlank smart-casts subtitle to String inside the branch.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = PremierTheme.colorScheme.textSecondary,
                    maxLines = TEXT_MAX_LINES,
                    style = PremierTheme.typography.caption3,
                    modifier = Modifier.padding(top = Padding.x1)
                )
            }
            // The action row appears only when both params are given; supplying just one shows no
            // action buttons. params is drawn with the Primary button type and primaryParams with
            // the Ghost type, right-aligned under the text.
            if (params != null && primaryParams != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Padding.x8),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = Padding.x8, end = Padding.x2).align(Alignment.End)
                ) {
                    Button(
                        text = params.text,
                        type = ButtonProperties.Type.Primary,
                        state = ButtonProperties.State.Default,
                        size = ButtonProperties.Size.S,
                        onClick = params.onClick
                    )
                    Button(
                        text = primaryParams.text,
                        type = ButtonProperties.Type.Ghost,
                        state = ButtonProperties.State.Default,
                        size = ButtonProperties.Size.S,
                        onClick = primaryParams.onClick
                    )
                }
            }
        }
        // This check is the exact negation of the action-row check, so a snackbar shows either the
        // two actions or this close icon, never both. For example, params set with primaryParams
        // null gives the close icon only. The card stays clickable to onClose in both cases.
        if (params == null || primaryParams == null) {
            ButtonSimple(
                size = ButtonSimpleProperties.Size.S,
                type = ButtonSimpleProperties.Type.Ghost,
                state = ButtonSimpleProperties.State.Default,
                icon = Icons.General.XClose,
                onClick = onClose,
                modifier = Modifier.align(Alignment.Top)
            )
        }
    }
}
