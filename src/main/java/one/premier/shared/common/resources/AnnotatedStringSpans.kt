package one.premier.shared.common.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import one.premier.ui_core.atoms.text.addStyle

/**
 * Maps one Android span of a text resource onto the builder range (see [addStyle]); links keep
 * the colour of the surrounding text.
 */
internal fun AnnotatedString.Builder.addSpanStyle(span: Any?, start: Int, end: Int) {
    addStyle(span, start, end, linkColor = Color.Unspecified)
}
