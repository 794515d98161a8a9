/*
 * Renders one settings row as a single full-width `Text` that reads "name: value". The name is
 * drawn in the tertiary text colour and the value in the main text colour, both as spans of one
 * annotated string. A preview renders the row with sample text.
 */
package one.premier.ui.about.handheld.impl.ui.view.organism

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import one.premier.composeatomic.theme.PremierTheme
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.asString
import one.premier.shared.common.resources.toTextResource

@Composable
fun SettingsItemField(name: TextResource, value: TextResource, paddingHorizontal: Dp = PremierTheme.dimensions.settings.itemPaddingHorizontal, paddingVertical: Dp = PremierTheme.dimensions.settings.itemPaddingVertical) {

  val fieldNameStyle = SpanStyle(color = PremierTheme.colors.colorTextTertiary)

  val fieldValueStyle = SpanStyle(color = PremierTheme.colors.colorText)

  // Every character falls inside one of the two spans. For name "Text" and value "Text", the
  // result is "Text: Text", where the first six characters, including ": ", use the name style.
  val annotatedString = buildAnnotatedString {
    withStyle(fieldNameStyle) { append("${name.asString() + ": "}") }
    withStyle(fieldValueStyle) { append("${value.asString()}") }
  }

  // Both spans set their own colour, and span colours take precedence over the `color` passed
  // here.
  Text(
    text = annotatedString,
    modifier = Modifier.fillMaxWidth().padding(horizontal = paddingHorizontal, vertical = paddingVertical),
    color = PremierTheme.colors.colorText
  )
}

@Preview
@Composable
fun SettingsItemFieldCompose() {
  // The preview passes the same theme dimensions that the defaults use, so it looks the same as a
  // call that omits the padding arguments.
  SettingsItemField(
      name = "Text".toTextResource(),
      value = "Text".toTextResource(),
      paddingHorizontal = PremierTheme.dimensions.settings.itemPaddingHorizontal,
      paddingVertical = PremierTheme.dimensions.settings.itemPaddingVertical
  )
}
