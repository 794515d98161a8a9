package one.premier.composeatomic.mobile.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomRadioButton

/**
 * Fixed 24dp button with a 6dp inner dot; its callback receives no checked state.
 */
@Composable
fun PremierRadioButton(
  isChecked: Boolean,
  isEnabled: Boolean = true,
  onClick: () -> Unit
) = AtomRadioButton(
  size = 24.dp,
  padding = 9.dp,
  checked = isChecked,
  enabled = isEnabled,
  onClick = { onClick() }
)
