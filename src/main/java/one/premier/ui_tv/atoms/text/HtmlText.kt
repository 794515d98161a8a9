/*
 * Shows HTML or plain text as a Compose Text whose links can be clicked. The html is turned into
 * an AnnotatedString. A wrapped onTextLayout callback keeps the latest TextLayoutResult in shared
 * state. pointerInputModifier gets that state and a callback that finds a link at an offset and
 * passes it to onLinkClick.
 */
package one.premier.ui_tv.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import one.premier.ui_core.atoms.text.fromHtmlToAnnotatedString
import one.premier.ui_core.atoms.text.getRawLinkWithOffset
import one.premier.ui_core.atoms.text.pointerInputModifier
import one.premier.ui_core.theme.ColoredTheme

/**
 * HtmlText обеспечивает отображение текста из строку html
 * Используется просто как обертка над [Text] и позволяет использовать как текст, так и ссылки
 *
 * @param html Ссылка разметка текста в html или текст без разметки
 * @param onLinkClick Лямбда, которая будет вызвана в случае клика на ссылку
 *
 * Остальные параметры просты и соответствуют [Text]
 */
@Suppress("LongParameterList")
@Composable
fun HtmlText(
    html: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textColor: Color = ColoredTheme.colorScheme.text,
    linkColor: Color = Color.Blue,
    textAlign: TextAlign = TextAlign.Unspecified,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    hideText: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: ((String) -> Unit)? = null,
) {
    // Keyed on html and linkColor, so the conversion reruns only when one of them changes, not on
    // every recomposition.
    val annotatedText = remember(html, linkColor) {
        html.fromHtmlToAnnotatedString(linkColor)
    }
    // Holds the latest layout for the pointer modifier. It stays null until the first layout
    // arrives.
    val innerText = remember { mutableStateOf<TextLayoutResult?>(null) }
    // With hideText, Text still composes, but with an empty string, so link lookups search that
    // empty text.
    val targetText = if (hideText) {
        AnnotatedString("")
    } else {
        annotatedText
    }
    val pointerModifier = Modifier
        .pointerInputModifier(
            innerText,
            {
                // Looks up the raw link at the tapped offset in the text actually shown. Nothing
                // happens when no link is found or onLinkClick is null.
                targetText
                    .getRawLinkWithOffset(it)
                    ?.let { link -> onLinkClick?.invoke(link) }
            },
        )
    // Remembered so Text gets the same callback while innerText and onTextLayout are unchanged.
    val onTextLayoutLambda = remember(
        innerText,
        onTextLayout,
    ) {
        { result: TextLayoutResult ->
            innerText.value = result
            // The layout is stored before it is forwarded, so the pointer modifier can use it.
            onTextLayout(result)
        }
    }
    Text(
        text = targetText,
        modifier = modifier.then(pointerModifier),
        color = textColor,
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
        style = style,
        onTextLayout = onTextLayoutLambda,
    )
}
