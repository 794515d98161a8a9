/*
 * Renders a preview screen with four radio list rows, two in a default section and two in a
 * disabled section. One remembered boolean drives all four rows. In each section the first row
 * takes the property made from the boolean and the second row takes the property made from its
 * negation, so each section always shows both properties. Every row shares one callback that flips
 * the boolean, which swaps the rows in both sections at once.
 */
package one.premier.ui_lib.widgets.radiobuttonlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.conditional

@Composable
fun RadioButtonListPreview(
    change: Boolean = false
) {

    // Only a Boolean is remembered; both properties are recomputed from it on each recomposition.
    val selectedState = remember {
        mutableStateOf(false)
    }

    val selectedProperty = selectedState.value.radioListProperty()
    // With the state false, selectedProperty is Empty and this is Active; after one toggle they
    // become Active and Empty.
    val nonSelectedProperty = (!selectedState.value).radioListProperty()
    // The passed property is ignored; any call from any row just inverts the shared boolean, so
    // every row swaps its property together.
    val onStateChange = { _: RadioButtonListProperties.Property ->
        selectedState.value = !selectedState.value
    }

    val spaceModifier = Modifier.height(16.dp)

    Column(
        modifier = Modifier.fillMaxSize()
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {

        Text(text = "Default", style = PremierTheme.typography.title)
        //Active
        Spacer(modifier = spaceModifier)
        // Built once and passed to all four rows, so the change flag affects every row the same
        // way.
        val listModifier = Modifier.conditional(change) { width(200.dp) }
        RadioButtonList(
            modifier = listModifier,
            text = selectedProperty.propertyLabel(),
            state = RadioButtonListProperties.State.Default,
            property = selectedProperty,
            onChange = onStateChange
        )

        Spacer(modifier = spaceModifier)

        //Non active
        RadioButtonList(
            modifier = listModifier,
            text = nonSelectedProperty.propertyLabel(),
            state = RadioButtonListProperties.State.Default,
            property = nonSelectedProperty,
            onChange = onStateChange
        )
        Spacer(modifier = spaceModifier)

        Text(text = "Disabled", style = PremierTheme.typography.title)

        //Active
        Spacer(modifier = spaceModifier)

        RadioButtonList(
            modifier = listModifier,
            text = selectedProperty.propertyLabel(),
            state = RadioButtonListProperties.State.Disabled,
            property = selectedProperty,
            onChange = onStateChange
        )

        Spacer(modifier = spaceModifier)

        //Non active
        RadioButtonList(
            modifier = listModifier,
            text = nonSelectedProperty.propertyLabel(),
            state = RadioButtonListProperties.State.Disabled,
            property = nonSelectedProperty,
            onChange = onStateChange
        )
    }
}

/**
 * Gives each row a label equal to its property's name, so the text changes together with the
 * toggle.
 */
private fun RadioButtonListProperties.Property.propertyLabel(): String {
    return when (this) {
        RadioButtonListProperties.Property.Active -> "Active"
        RadioButtonListProperties.Property.Empty -> "Empty"
    }
}
