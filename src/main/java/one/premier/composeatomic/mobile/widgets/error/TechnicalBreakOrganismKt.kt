/*
 * Draws a centered technical-break error screen: an alert image, a title, a description and a
 * refresh button stacked in one column. The title and description fall back to string resources
 * when the given values are null or empty. The expanded flag picks fixed widths for wide layouts,
 * or wrap-content widths with side padding otherwise. The device configuration decides how wide
 * that padding is and whether the default title is broken onto two lines.
 */
@file:JvmName("TechnicalBreakOrganismKt")

package one.premier.composeatomic.mobile.widgets.error

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme
import one.premier.icons.modal3d.IconsModal3D
import one.premier.icons.modal3d.Alert

/**
 * Used as side padding when the screen is 320 dp wide or narrower; wider screens get
 * regularPadding.
 */
private val compactPadding = 16.dp
private val regularPadding = 32.dp

@Composable
fun TechnicalBreakOrganism(
    modifier: Modifier = Modifier.fillMaxSize(),
    expanded: Boolean,
    onActionClick: () -> Unit,
    title: String? = null,
    description: String? = null,
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The check is inclusive, so a width of 320 gives 16 dp of padding while 360 gives 32 dp.
    val screenWidthSmall = configuration.screenWidthDp <= 320
    val sidePadding = if (screenWidthSmall) compactPadding else regularPadding

    val defaultTitle = stringResource(id = R.string.error_technical_break)
    // Outside landscape the default title is split onto two lines
    val formattedTitle = remember(defaultTitle, isLandscape) {
        // Only the first space becomes a newline, so a three-word title shows its first word on
        // one line and the other two below it. A title with no space stays unchanged.
        if (isLandscape) defaultTitle else defaultTitle.replaceFirst(" ", "\n")
    }
    val defaultDescription = stringResource(id = R.string.error_technical_break_description)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = if (expanded) {
                Modifier.width(460.dp)
            } else {
                Modifier
                    .wrapContentWidth()
                    .padding(horizontal = sidePadding)
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                IconsModal3D.Alert,
                contentDescription = null,
                modifier = Modifier.size(size = if (expanded) 60.dp else 52.dp),
            )
            AtomSpace(height = 20.dp)
            AtomTextH1(
                text = title.takeIf { !it.isNullOrEmpty() } ?: formattedTitle,
                textAlign = TextAlign.Center,
            )
            AtomSpace(height = 12.dp)
            AtomTextParagraph(
                text = description.takeIf { !it.isNullOrEmpty() } ?: defaultDescription,
                modifier = if (expanded) Modifier.fillMaxWidth() else Modifier.width(220.dp),
                textAlign = TextAlign.Center,
                color = PremierTheme.colors.colorTextSecondary,
            )
            AtomSpace(height = 24.dp)
            AtomPrimaryMediumButton(
                content = ButtonContentState.MessageValue(message = stringResource(id = R.string.action_refresh_page)),
                state = ButtonState.Active,
                modifier = if (expanded) {
                    Modifier.width(332.dp)
                } else {
                    Modifier.fillMaxWidth()
                },
                onClick = onActionClick,
            )
            // The space below the button keeps the stack's visual center slightly above the box's
            // center.
            AtomSpace(height = if (expanded) 60.dp else 40.dp)
        }
    }
}
