/*
 * Wraps AtomCheckBox at a fixed 24dp size with 8dp corners, either alone or in a row with a text
 * label. Both overloads pass the box's reported value through negation before calling onClick, so
 * callers get the state to switch to. In the labelled overload, taps on the row and on the box
 * both reach the same callback.
 */
package one.premier.composeatomic.mobile.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomCheckBox
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme

/**
 * Fixed 24dp box with 8dp corners; the labelled overload uses the same sizes.
 */
@Composable
fun PremierCheckBox(
  modifier: Modifier = Modifier,
  isChecked: Boolean,
  isEnabled: Boolean = true,
  onClick: (Boolean) -> Unit
) = AtomCheckBox(
  size = 24.dp,
  cornerRadius = 8.dp,
  checked = isChecked,
  enabled = isEnabled,
  modifier = modifier,
  // AtomCheckBox hands over the current value; callers here take the new one.
  onClick = { onClick(!it) }
)

/**
 * The row click sends !isChecked, the same value the box callback derives, so either tap toggles
 * alike.
 */
@Composable
fun PremierCheckBox(
  modifier: Modifier = Modifier,
  text: String,
  isChecked: Boolean,
  isEnabled: Boolean = true,
  onClick: (Boolean) -> Unit
) {
  // Clickable is added only when enabled, so a disabled row ignores taps.
  Row(
    modifier = modifier
      .then(if (isEnabled) Modifier.clickable { onClick(!isChecked) } else Modifier),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A bare Modifier keeps the caller's modifier on the row alone.
    AtomCheckBox(
      size = 24.dp,
      cornerRadius = 8.dp,
      checked = isChecked,
      enabled = isEnabled,
      modifier = Modifier,
      onClick = { onClick(!it) }
    )
    AtomSpace(height = 12.dp)
    AtomTextParagraph(text = text, color = PremierTheme.colors.colorText)
  }
}
