/*
 * Draws a fixed-size, flat, rounded card that shows a payment method over either a painted image
 * or a solid colour. Both public overloads take the card's size and corner radius from theme
 * dimensions and set elevation to zero. Both then hand the foreground to one private composable.
 * That composable pins each optional element to its own spot and skips any element whose argument
 * is null. The two overloads differ only in how the background is supplied.
 */
package ru.evtatia.sdk.guiCompose.views.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.util.formatCardNumberWithDotMask

/**
 * View to show payment method
 * @param backgroundPainter - painter of bank card background
 * @param tint - text color in foreground
 * @param cardNumber - number of bank card
 * @param caption - description of payment method
 * @param iconPainter - painter of payment method
 * @param loading - enabled loading state
 */
@Composable
public fun CardDetailsView(
    backgroundPainter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = YooTheme.colors.static.dark,
    cardNumber: String? = null,
    caption: String? = null,
    iconPainter: Painter? = null,
    loading: Boolean = false
) {
    // The theme size is applied after the caller's modifier. A caller can add outer modifiers, but
    // the card itself always keeps the theme's width and height.
    Card(
        modifier = modifier
            .size(
                width = YooTheme.dimens.cardViewWidth,
                height = YooTheme.dimens.cardViewHeight
            ),
        shape = RoundedCornerShape(YooTheme.dimens.radiusCard),
        elevation = 0.dp
    ) {
            // The image fills the whole card and is emitted before the content, so the number,
            // caption and icon are drawn on top of it. A null content description marks it as
            // decorative.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = backgroundPainter,
                contentDescription = null
            )
            // Receives the same arguments as in the colour overload, so both variants look
            // identical apart from the background.
            CardDetailsContent(
                tint = tint,
                cardNumber = cardNumber,
                caption = caption,
                iconPainter = iconPainter,
                loading = loading
            )
    }
}

/**
 * View to show payment method
 * @param tint - text color in foreground
 * @param cardNumber - number of bank card
 * @param caption - description of payment method
 * @param iconPainter - painter of payment method
 * @param loading - enabled loading state
 * @param backgroundColor - color of bank card background
 */
@Composable
public fun CardDetailsView(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    tint: Color = YooTheme.colors.static.dark,
    cardNumber: String? = null,
    caption: String? = null,
    iconPainter: Painter? = null,
    loading: Boolean = false
) {
    // The solid background is set on the Card itself, so this overload emits no image layer.
    Card(
        modifier = modifier
            .size(
                width = YooTheme.dimens.cardViewWidth,
                height = YooTheme.dimens.cardViewHeight
            ),
        shape = RoundedCornerShape(YooTheme.dimens.radiusCard),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        CardDetailsContent(
            tint = tint,
            cardNumber = cardNumber,
            caption = caption,
            iconPainter = iconPainter,
            loading = loading
        )
    }
}

/**
 * Each element is aligned independently inside the Box. The icon sits top-start, the number
 * centre-end, the caption bottom-start and the spinner in the centre. Passing null for any of them
 * simply leaves that spot empty.
 */
@Composable
private fun CardDetailsContent(
    tint: Color = YooTheme.colors.static.dark,
    cardNumber: String? = null,
    caption: String? = null,
    iconPainter: Painter? = null,
    loading: Boolean = false
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The tint recolours the painter to match the text colour. Only the height is fixed, so
        // the width follows the painter's own proportions.
        iconPainter?.let {
            Icon(
                painter = it,
                contentDescription = null,
                tint = tint,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = YooTheme.dimens.spaceS,
                        top = YooTheme.dimens.spaceS
                    )
                    .height(iconSize)
            )
        }
        // The raw number is shown through formatCardNumberWithDotMask rather than as given. It is
        // padded only at the end, which keeps it flush against the right edge.
        cardNumber?.let {
            Text(
                text = it.formatCardNumberWithDotMask(),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = YooTheme.dimens.spaceS),
                style = YooTheme.typography.bodyMedium.copy(color = tint)
            )
        }
        // Keeps the caption1 style but replaces its colour with the tint, so all text shares one
        // foreground colour.
        caption?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = YooTheme.dimens.spaceS,
                        bottom = YooTheme.dimens.spaceS
                    ),
                style = YooTheme.typography.caption1.copy(color = tint)
            )
        }
        // The spinner is drawn over the other elements and does not hide them. While loading, the
        // icon, number and caption stay visible.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = YooTheme.colors.accent.secondary
            )
        }
    }
}

/**
 * The shared height for the payment-method icon.
 */
private val iconSize = 24.dp
