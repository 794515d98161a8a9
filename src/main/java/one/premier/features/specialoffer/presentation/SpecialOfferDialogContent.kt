/*
 * Lays out the offer dialog body as a centered column. The column holds an optional image or icon,
 * the title, an optional description, the approve button, an optional reject button, an optional
 * user agreement link and a bottom spacer. Widths and spacing switch between fixed tablet sizes
 * and phone widths based on state.isTablet. The composable keeps no state of its own: taps leave
 * through the three callbacks, and Loading mode puts both buttons into the skeleton state.
 */
package one.premier.features.specialoffer.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.widgets.button.Button
import one.premier.ui.mobile.widgets.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun SpecialOfferDialogContent(
    state: SpecialOfferState,
    onApproveClick: () -> Unit,
    onRejectClick: () -> Unit,
    onAgreementClick: () -> Unit
) {
    // On tablets the column is fixed at 320dp. On phones it wraps its content and adds 32dp of
    // side padding.
    val commonModifier = if (state.isTablet) Modifier.width(320.dp) else Modifier.wrapContentWidth().padding(horizontal = 32.dp)
    // On tablets the text blocks are 310dp, 10dp narrower than the buttons. On phones both fill
    // the column width.
    val textsBlockModifier = if (state.isTablet) Modifier.width(310.dp) else Modifier.fillMaxWidth()
    val buttonsBlockModifier = if (state.isTablet) Modifier.width(320.dp) else Modifier.fillMaxWidth()
    val bottomSpacer = if (state.isTablet) 36.dp else 24.dp
    // The title gets 20dp of top spacing only when an image or icon is drawn above it. With
    // neither set, the title starts at the top of the column.
    val titleTopPadding = if (state.imageUrl != null || state.icon != null) 20.dp else 0.dp
    val isLoading = state.dialogMode == DialogMode.Loading

    Column(
        modifier = commonModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A remote image URL takes priority over the icon when both are set. Either one is drawn
        // in the same 76dp box with 8dp inner padding, and neither has a content description.
        if (state.imageUrl != null) {
            AsyncImage(
                modifier = Modifier.size(76.dp).padding(8.dp),
                model = state.imageUrl,
                contentDescription = null
            )
        } else if (state.icon != null) {
            Image(
                modifier = Modifier.size(76.dp).padding(8.dp),
                imageVector = state.icon,
                contentDescription = null
            )
        }

        Text(
            modifier = textsBlockModifier.padding(top = titleTopPadding),
            text = state.titleText,
            style = PremierTheme.legacyTypography.h1,
            color = PremierTheme.colorScheme.text,
            textAlign = TextAlign.Center,
        )
        if (state.descriptionText != null) {
            Text(
                modifier = textsBlockModifier.padding(top = 12.dp),
                text = state.descriptionText,
                style = PremierTheme.legacyTypography.paragraph,
                color = PremierTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
            )
        }

        // Both buttons share one state, so in Loading mode the approve and reject buttons both
        // show as skeletons.
        val buttonState = if (isLoading) ButtonProperties.State.Skeleton else ButtonProperties.State.Active

        Button(
            text = state.buttonApproveText,
            modifier = buttonsBlockModifier.padding(top = 24.dp),
            variant = ButtonProperties.Variant.Primary,
            state = buttonState,
            size = ButtonProperties.Size.Medium,
            onClick = onApproveClick
        )
        // The reject button is drawn only when its label is non-null.
        state.buttonRejectText?.let {
            Button(
                text = it,
                modifier = buttonsBlockModifier.padding(top = 16.dp),
                variant = ButtonProperties.Variant.Ghost,
                state = buttonState,
                size = ButtonProperties.Size.Medium,
                onClick = onRejectClick
            )
        }

        if (state.showUserAgreement ) {
            // The same annotated string is used both to draw the text and to hit-test the tap
            // offset below.
            val agreementText = buildUserAgreementText()
            ClickableText(
                text = agreementText,
                modifier = textsBlockModifier.padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 0.dp),
                style = PremierTheme.legacyTypography.caption.plus(TextStyle(textAlign = TextAlign.Center))
            ) { offset ->
                // react only to taps on the annotated part of the text
                agreementText.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let {
                    // Neither the tag nor the value of the annotation is checked. Finding any
                    // annotation at the tapped character is enough to fire the callback.
                    onAgreementClick()
                }
            }
        }

        // The spacer uses the bottomSpacer value worked out above.
        Spacer(modifier = Modifier.height(bottomSpacer))
    }
}
