package one.premier.features.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.buttons.AtomSecondaryMediumButton
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.mobile.texts.AtomTextTitle
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.player.data.errors.PlayerStub

/**
 * Draws a player stub on black in place of the video: its image, title, subtitle and error code,
 * the main button (onStubButtonClicked) and the secondary one (onCloseButtonClicked). A null stub
 * draws nothing. Outside fullscreen the image and the error code are left out.
 */
@Composable
fun PremierPlayerStub(
    modifier: Modifier = Modifier,
    stub: PlayerStub?,
    onStubButtonClicked: () -> Unit = {},
    onCloseButtonClicked: () -> Unit = {},
    isFullscreen: Boolean = true,
) {
    if (stub == null) return
    Box(
        modifier = modifier
            .background(Color.Black)
            .testTag("PLAYER_STUB_TAG"),
    ) {
        DefaultPlayerStubContent(
            stub = stub,
            isFullscreen = isFullscreen,
            onStubButtonClicked = onStubButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked,
        )
    }
}

@Composable
private fun BoxScope.DefaultPlayerStubContent(
    stub: PlayerStub,
    isFullscreen: Boolean,
    onStubButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .widthIn(max = 480.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val image = stub.image
        if (isFullscreen && image != null) {
            AtomImage(
                modifier = Modifier.size(72.dp),
                model = image,
                scale = ContentScale.Inside,
            )
            AtomSpace(16.dp)
        }
        stub.title?.let {
            AtomTextTitle(
                text = it,
                color = PremierTheme.colors.colorText,
                textAlign = TextAlign.Center,
            )
        }
        stub.subtitle?.let {
            AtomSpace(8.dp)
            AtomTextParagraph(
                text = it,
                color = PremierTheme.colors.colorTextSecondary,
                textAlign = TextAlign.Center,
            )
        }
        val errorCode = stub.errorCode
        if (isFullscreen && errorCode != null) {
            AtomSpace(8.dp)
            AtomTextParagraph(
                text = errorCode,
                color = PremierTheme.colors.colorTextTertiary,
                textAlign = TextAlign.Center,
            )
        }
        stub.buttonText?.let {
            AtomSpace(16.dp)
            AtomPrimaryMediumButton(
                content = ButtonContentState.MessageValue(it),
                state = ButtonState.Active,
                onClick = onStubButtonClicked,
            )
        }
        stub.secondaryButtonText?.let {
            AtomSpace(8.dp)
            AtomSecondaryMediumButton(
                content = ButtonContentState.MessageValue(it),
                state = ButtonState.Active,
                onClick = onCloseButtonClicked,
            )
        }
    }
}
