/*
 * Previews a two-row radio list in default and disabled states, driven by one remembered Boolean.
 * Each row's property is derived from that flag or its negation. A single shared callback flips
 * the flag, so changing either row swaps both rows in both pairs.
 */
package one.premier.ui.mobile.widgets.radiobuttonlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui.core.widgets.conditional
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme

@Composable
fun RadioButtonListPreview(condition: Boolean = false) {
  // This flag is the only state behind all four rows, and remember keeps it across recompositions.
  val radio1State = remember { mutableStateOf(false) }

  // The two lists always show opposite properties
  val firstProperty = radioListProperty(radio1State.value)
  val secondProperty = radioListProperty(!radio1State.value)

  // The callback ignores which property it receives and only negates the flag. Remembering it
  // gives every row the same lambda instance across recompositions.
  val onChange: (RadioButtonListProperties.Property) -> Unit = remember {
    { _ -> radio1State.value = !radio1State.value }
  }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(PremierTheme.colorScheme.bg)
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
  ) {
    Text(text = "RadioButtonList", style = PremierTheme.typography.title)
    Text(text = "Default", style = PremierTheme.typography.h2)

    // Built once from condition and a fillMaxWidth block, this modifier is shared by all four
    // rows.
    val modifier = Modifier.conditional(condition) { fillMaxWidth() }

    RadioButtonList(
      modifier,
      text = propertyLabel(firstProperty),
      state = RadioButtonListProperties.State.Default,
      property = firstProperty,
      onChange = onChange
    )
    RadioButtonList(
      modifier,
      text = propertyLabel(secondProperty),
      state = RadioButtonListProperties.State.Default,
      property = secondProperty,
      onChange = onChange
    )

    Text(text = "Disabled", style = PremierTheme.typography.h2)

    // The disabled pair reuses the default pair's properties and callback, so it mirrors that
    // pair's selection.
    RadioButtonList(
      modifier,
      text = propertyLabel(firstProperty),
      state = RadioButtonListProperties.State.Disabled,
      property = firstProperty,
      onChange = onChange
    )
    RadioButtonList(
      modifier,
      text = propertyLabel(secondProperty),
      state = RadioButtonListProperties.State.Disabled,
      property = secondProperty,
      onChange = onChange
    )
  }
}

/**
 * Because this when is an expression with no else, it must cover every Property value, so adding a
 * value to Property stops compilation here until it gets a label.
 */
private fun propertyLabel(property: RadioButtonListProperties.Property) = when (property) {
  RadioButtonListProperties.Property.Empty -> "Empty"
  RadioButtonListProperties.Property.Active -> "Active"
}
