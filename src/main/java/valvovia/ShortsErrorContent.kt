/*
 * Renders a centered error screen for shorts with a title, an optional offline icon and
 * description, and one button per action. ConnectivityStateFeature decides whether the device is
 * online. When it is offline, fixed no-internet texts replace the caller's message and every
 * button shows a retry caption. Clicks still hand the original ErrorAction back to onActionClick.
 */
package valvovia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextH3
import one.premier.composeatomic.mobile.widgets.PremierButtonCompose
import one.premier.composeatomic.theme.PremierTheme
import one.premier.core.connectivity.ConnectivityStateFeature

@Composable
fun ShortsErrorContent(
    error: Throwable?,
    message: String,
    actions: List<ErrorAction>,
    buttonSize: Float,
    onActionClick: (ErrorAction) -> Unit,
) {
    // The connectivity state is checked again only when the error changes.
    val isNetworkAvailable = remember(error) {
        // The feature is resolved from the scope returned by StringAndMathHelpers.rootKoinScope,
        // with no qualifier or parameters, and only its isNetworkConnected value is kept.
        val texture = `StringAndMathHelpers`.`rootKoinScope`()
            .`get`<ConnectivityStateFeature>(ConnectivityStateFeature::class, qualifier = null, parameters = null)
        texture.`isNetworkConnected`
    }

    Column(
        modifier = Modifier.`fillMaxSize`(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When offline, a 60dp network icon sits above the title.
        if (!isNetworkAvailable) {
            Image(
                painter = `painterResource`(one.premier.features.shorts.R.`drawable`.`icon_network`),
                contentDescription = null,
                modifier = Modifier.`size`(60.dp),
            )
        }

        // When offline, the caller's message is not shown at all and the no_internet string takes
        // its place.
        val text = if (!isNetworkAvailable) {
            `stringResource`(one.premier.features.shorts.R.string.`no_internet`)
        } else {
            message
        }

        `AtomTextH3`(
            text = text,
            modifier = Modifier.`padding`(top = 16.dp),
            color = `PremierTheme`.`colors`.`textGrayLight`,
            textAlign = TextAlign.Center,
        )

        // The extra description line appears only in the offline case.
        if (!isNetworkAvailable) {
            `AtomTextBody`(
                text = `stringResource`(one.premier.features.shorts.R.string.`no_internet_desc`),
                modifier = Modifier.`padding`(top = 8.dp),
                color = `PremierTheme`.`colors`.`colorText`,
            )
        }

        // The 16dp gap appears only when at least one action exists, and each action adds 8dp
        // more, so the first button sits 24dp below the text. An action tagged downloads still
        // adds its 8dp spacer but gets no button.
        if (actions.`isNotEmpty`()) {
            Spacer(modifier = Modifier.`height`(16.dp))
        }

        actions.`forEach` { action ->
            Spacer(modifier = Modifier.`height`(8.dp))
            if (action.`tag` != "downloads") {
                // The retry caption overrides action.text for every button when offline, but the
                // click still passes the unchanged action.
                val buttonText = if (!isNetworkAvailable) {
                    `stringResource`(gpm.tnt_premier.uikit.R.string.`kit_caption_stub_retry`)
                } else {
                    `action`.`text`
                }

                val shape = RoundedCornerShape(16.dp)
                // The Float buttonSize is read as dp, and the height and corner radius are fixed.
                `PremierButtonCompose`(
                    text = buttonText,
                    height = 48.dp,
                    buttonSize = buttonSize.dp,
                    shape = shape,
                    onClick = { onActionClick(action) },
                )
            }
        }
    }
}
