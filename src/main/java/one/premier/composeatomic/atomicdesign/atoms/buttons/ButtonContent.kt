package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import one.premier.composeatomic.atomicdesign.atoms.texts.AtomText

/**
 * Inner content of AtomButton: a progress indicator while pending, otherwise the optional image
 * followed by the text, both sized by the style's size attributes.
 */
@Composable
fun ButtonContent(
    style: ButtonStyleAttr,
    contentState: ButtonContentState,
    imageColor: Color,
    textColor: Color,
) {
    when (contentState) {
        ButtonContentState.Pending -> CircularProgressIndicator(
            modifier = Modifier.size(style.sizes.progressBarSize),
            color = textColor,
            strokeWidth = style.sizes.progressBarThick,
        )

        is ButtonContentState.Image -> ButtonImage(contentState.image, style, imageColor)

        is ButtonContentState.MessageValue -> ButtonMessage(
            message = contentState.message,
            image = contentState.image,
            style = style,
            imageColor = imageColor,
            textColor = textColor,
        )

        is ButtonContentState.MessageRes -> ButtonMessage(
            message = stringResource(contentState.message),
            image = contentState.image,
            style = style,
            imageColor = imageColor,
            textColor = textColor,
        )
    }
}

@Composable
private fun ButtonImage(@DrawableRes image: Int, style: ButtonStyleAttr, imageColor: Color) {
    Icon(
        painter = painterResource(image),
        contentDescription = null,
        tint = imageColor,
        modifier = Modifier.size(style.sizes.imageSize),
    )
}

@Composable
private fun ButtonMessage(
    message: String,
    @DrawableRes image: Int?,
    style: ButtonStyleAttr,
    imageColor: Color,
    textColor: Color,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (image != null) {
            ButtonImage(image, style, imageColor)
            Spacer(modifier = Modifier.width(style.sizes.contentSpace))
        }
        AtomText(
            text = message,
            style = style.sizes.textStyle,
            color = textColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
