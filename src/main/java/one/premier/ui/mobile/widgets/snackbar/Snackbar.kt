/*
 * Draws a clickable, rounded, shadowed snackbar row. The row holds an optional leading icon, a
 * column with the title and text, and then an optional trailing text button and an optional round
 * icon button. All sizes, typography and paddings come from the tokens chosen by `resolution`, and
 * all colors come from `SnackbarColors`. The flag `haveTitle` is computed once and used in three
 * places: whether the title is drawn, the style and color of the body text, and the width of the
 * spacer before the trailing controls. A preview composable renders four sample configurations.
 */
package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.ui.core.layout.Spacer
import one.premier.ui.core.widgets.roundCornerShadow
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.R
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.button.Button
import one.premier.ui.mobile.widgets.button.ButtonProperties

@Composable
fun Snackbar(
    title: String? = null,
    text: String,
    modifier: Modifier = Modifier,
    resolution: SnackbarProperties.Resolution,
    imageVector: ImageVector? = null,
    rightIcon: RightIcon? = null,
    rightButton: ButtonRight? = null,
    onClick: () -> Unit,
) {
    // Every dimension below reads from these tokens, so the same content lays out differently for
    // each `resolution` value.
    val tokens = getSnackbarTokens(resolution = resolution)
    val colors = SnackbarColors
    // A blank title counts as absent. For example, `"  "` gives `haveTitle` false, so no title
    // line is drawn and the body text uses its title-less color and typography.
    val haveTitle = !title.isNullOrBlank()
    // The order of the modifiers matters. The outer bottom padding comes before the shadow, so the
    // gap sits outside the card. `clip` comes before `background` and `clickable`, so the fill and
    // the ripple stay inside the rounded corners. The inner padding comes after `clickable`, so
    // the padded area still takes taps. There is no end padding, so the trailing controls sit
    // against the right edge. `IntrinsicSize.Max` sizes the row to its content's maximum intrinsic
    // width.
    Row(
        modifier = modifier
            .padding(bottom = tokens.snackbarBottomPadding)
            .width(IntrinsicSize.Max)
            .roundCornerShadow(tokens.shadow(), tokens.cornerRadius)
            .clip(RoundedCornerShape(tokens.cornerRadius))
            .background(colors.background())
            .clickable(
                onClick = {
                    onClick()
                }
            )
            .defaultMinSize(minWidth = tokens.minWidth)
            .padding(
                start = tokens.paddingHorizontal,
                top = tokens.paddingVertical,
                bottom = tokens.paddingVertical,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The leading icon and its spacer appear only when `imageVector` is non-null. The icon is
        // tinted with `iconTint` and has a null content description, so accessibility services
        // treat it as decorative.
        imageVector?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier.size(tokens.iconsSize),
                    imageVector = imageVector,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colors.iconTint())
                )
            }
            Spacer(width = tokens.startVerticalSpacer)
        }
        // This column has weight 2f and the right-button box has weight 1f. The width left after
        // the unweighted children is split 2:1 between them. For example, 90dp of leftover width
        // gives the text 60dp and the button 30dp. Without a right button, the column takes all of
        // the leftover width.
        Column(
            modifier = Modifier
                .weight(2f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `orEmpty()` is needed because the compiler does not smart-cast `title` through
            // `haveTitle`. Inside this branch the title is always non-blank.
            if (haveTitle) {
                Text(
                    modifier = Modifier.padding(bottom = tokens.titlePaddingBottom),
                    text = title.orEmpty(),
                    style = tokens.titleTypography(),
                    color = colors.title(),
                    maxLines = tokens.titleMaxLines,
                )
            }
            // The body text is always drawn. Its color and style change with `haveTitle`, and its
            // line count is capped by the tokens.
            Text(
                text = text,
                color = colors.text(haveTitle = haveTitle),
                style = tokens.textTypography(haveTitle = haveTitle),
                maxLines = tokens.textMaxLines
            )
        }
        // This draws a ghost-variant text button. The spacer width before it depends on three
        // flags, in order: whether a title is present, whether a right icon is present, and
        // whether a leading icon is present.
        rightButton?.let {
                Spacer(
                    width = tokens.verticalSpacer(
                        haveTitle,
                        rightIcon != null,
                        imageVector != null
                    )
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Button(
                        text = it.buttonText,
                        modifier = Modifier,
                        variant = ButtonProperties.Variant.Ghost,
                        size = tokens.rightButtonSize(),
                        onClick = it.onButtonClick,
                    )
                }
            }
        // This check does not depend on `rightButton`. When both are given, the text button is
        // drawn first and the round icon button follows it. The second flag is passed as `true`
        // because `rightIcon` is non-null on this path.
        if (rightIcon != null) {
            Spacer(
                width = tokens.verticalSpacer(
                    haveTitle,
                    true,
                    imageVector != null
                )
            )
            // This is a small round button that shows only an icon. Its height is fixed by
            // `rightIconHeight`.
            Button(
                modifier = Modifier.height(tokens.rightIconHeight),
                variant = ButtonProperties.Variant.Round,
                size = ButtonProperties.Size.Small,
                icon = rightIcon.icon,
                onClick = rightIcon.onIconClick,
            )
        }
    }
}

/**
 * The previews cover four cases: a title with text only, a title with a leading icon, a title with
 * a right button, and a title with both a leading and a right icon. The first case uses the
 * `Basic.Text` resolution but still shows its title, because `haveTitle` depends only on the title
 * string.
 */
@Preview
@Composable
fun SnackbarPreview() {
    // The column stacks the samples with 16dp of outer padding. Each snackbar adds 5dp below
    // itself on top of the token bottom padding.
    PremierTheme({ }) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Snackbar(
                modifier = Modifier.padding(bottom = 5.dp),
                title = "07 июня спектакль «Лебединое озеро» без звука",
                text = "Приглашаем на спектакль «Лебединое озеро» без звука в рамках проекта «Другим ушам».",
                resolution = SnackbarProperties.Resolution.Basic.Text,
                onClick = {

                }
            )
            Snackbar(
                modifier = Modifier.padding(bottom = 5.dp),
                title = "Тут заголовок",
                text = "Тут описание, суть сообщения",
                resolution = SnackbarProperties.Resolution.Basic.TextTitle,
                imageVector = ImageVector.vectorResource(id = R.drawable.info),
                onClick = {

                }
            )
            Snackbar(
                modifier = Modifier.padding(bottom = 5.dp),
                title = "Тут заголовок",
                text = "Тут описание, суть сообщения",
                resolution = SnackbarProperties.Resolution.Basic.TextTitle,
                rightButton = ButtonRight(
                    buttonText = "Кнопка-ссылка",
                    onButtonClick = {}
                ),
                onClick = {

                }
            )
            Snackbar(
                modifier = Modifier.padding(bottom = 5.dp),
                title = "07 июня спектакль «Лебединое озеро» без звука",
                text = "Приглашаем на спектакль «Лебединое озеро» без звука в рамках проекта «Другим ушам».",
                resolution = SnackbarProperties.Resolution.Basic.TextTitle,
                rightIcon = RightIcon(icon = ImageVector.vectorResource(id = R.drawable.info)) {

                },
                imageVector = ImageVector.vectorResource(id = R.drawable.info),
                onClick = {

                }
            )
        }
    }
}
