/*
 * Wraps composable content in YooTheme, building palette, dark mode and font family from an
 * optional ComposeStyle. The content goes inside ActivityOrTipContent with the same dark flag.
 * fragmentComposeView puts this tree inside a ComposeView so a fragment can host it.
 */
package ru.evtatia.sdk.guiCompose.theme.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle

@Composable
fun ActivityComposeView(style: ComposeStyle?, content: @Composable () -> Unit) {
    // A null style gives the light theme.
    val theme = style?.darkTheme ?: false
    // Without a style or palette, the built-in light and dark default colors are used. A null
    // fontResources list gives a null fontFamily.
    YooTheme(
        palette = style?.palette?.value ?: Palette(
            YooColors.defaultColorsLight,
            YooColors.defaultColorsDark
        ),
        darkTheme = theme,
        fontFamily = style?.fontResources?.map {
            // Each font resource becomes one Font with its numeric weight, so a list with a
            // regular and a bold entry yields one family with both.
            Font(
                resId = it.resId,
                weight = FontWeight(it.weight)
            )
        }?.let { FontFamily(it) },
        content = { ActivityOrTipContent(theme = theme, content = content) }
    )
}

fun fragmentComposeView(
    context: Context,
    style: ComposeStyle?,
    content: @Composable () -> Unit
): ComposeView = ComposeView(context).apply {
    // The composition is disposed only when the hosting view tree's lifecycle is destroyed, such
    // as a fragment's view lifecycle, not when the view is detached.
    setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    setContent {
        ActivityComposeView(style = style, content = content)
    }
}
