/*
 * Draws a placeholder for a channel that needs a subscription. A background image fills the box,
 * and a column centred over it holds a logo, a description and one action button. The two
 * constants are test tags that let UI tests find the stub and its button. The outer box's size
 * comes entirely from the caller's modifier.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.texts.AtomTextH5

const val TV_CHANNEL_SUBSCRIBE_STUB = "tvChannelSubscribeStub"
const val TV_CHANNEL_SUBSCRIBE_BUTTON = "tvChannelSubscribeButton"

@Composable
fun SubscriptionStub(
    modifier: Modifier = Modifier,
    backgroundImage: String,
    logotypeImage: String,
    description: String,
    buttonTitle: String,
    onButtonClick: () -> Unit,
) {
    // Sizing comes only from the caller's modifier; the content column centres itself through
    // align, whatever contentAlignment says.
    Box(modifier = modifier.testTag(TV_CHANNEL_SUBSCRIBE_STUB), contentAlignment = Alignment.Companion.TopStart) {
        AsyncImage(
            model = backgroundImage,
            contentDescription = null,
            modifier = Modifier.Companion.fillMaxSize().background(Color.Companion.Black),
        )
        // Receives an align modifier here; SubscriptionContent has no default modifier, so every
        // caller must position it.
        SubscriptionContent(
            modifier = Modifier.Companion.align(Alignment.Companion.Center),
            buttonTitle = buttonTitle,
            description = description,
            logotypeImage = logotypeImage,
            onButtonClick = onButtonClick,
        )
    }
}

@Composable
fun SubscriptionContent(
    modifier: Modifier,
    buttonTitle: String,
    description: String,
    logotypeImage: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo is given a fixed 192 by 32 dp slot, so the layout does not shift when the image
        // arrives or fails.
        AsyncImage(
            model = logotypeImage,
            contentDescription = null,
            modifier = Modifier.Companion.size(
                width = 192.dp,
                height = 32.dp
            ),
        )
        AtomSpace(height = 12.dp)
        AtomTextH5(
            text = description,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
        AtomSpace(height = 16.dp)
        // The button is always in the Active state; its test tag lets tests press it and check
        // that onButtonClick runs.
        AtomPrimaryMediumButton(
            content = ButtonContentState.MessageValue(buttonTitle),
            state = ButtonState.Active,
            modifier = Modifier.Companion.testTag(TV_CHANNEL_SUBSCRIBE_BUTTON),
            onClick = onButtonClick,
        )
    }
}
