/*
 * Draws the page-not-found screen as one full-size column, centred on both axes, over the theme
 * background. In order it shows an illustration, a title, a centred description in the secondary
 * colour, a go-to-main button and a clickable support text. The two callbacks are its only
 * outputs, wired to the button and the support text. Both default to no-ops, so the composable can
 * be called with no arguments and then does nothing on tap.
 */
package one.premier.composeatomic.mobile.widgets.error

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.texts.AtomTextButtonS
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun PageNotFoundOrganism(
    onGoToMainClick: () -> Unit = {},
    onSupportClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colors.colorBg),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The second positional argument is a null contentDescription, so accessibility services
        // treat the image as decorative; its size is fixed at 75 by 53 dp.
        Image(
            painter = painterResource(id = R.drawable.no_page_adult), null,
            modifier = Modifier
                .height(53.dp)
                .width(75.dp),
        )

        AtomSpace(16.dp)

        AtomTextH2(text = stringResource(id = R.string.no_content_page_title))

        AtomSpace(8.dp)

        AtomTextParagraph(
            text = stringResource(id = R.string.no_content_page_description_mobile),
            color = PremierTheme.colors.colorTextSecondary,
            textAlign = TextAlign.Center,
        )

        AtomSpace(24.dp)

        // The state is always Active and the size is fixed at 280 by 48 dp, whatever the screen
        // width.
        AtomPrimaryMediumButton(
            content = ButtonContentState.MessageValue(stringResource(id = R.string.go_to_main)),
            state = ButtonState.Active,
            onClick = onGoToMainClick,
            modifier = Modifier
                .width(280.dp)
                .height(48.dp),
        )

        AtomSpace(28.dp)

        // Clickability comes from Modifier.clickable on the text itself, so only the text's own
        // bounds react to taps.
        AtomTextButtonS(
            text = stringResource(id = R.string.support_help),
            modifier = Modifier.clickable(onClick = onSupportClick)
        )
    }
}
