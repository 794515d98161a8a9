/*
 * Shows two SearchSmallTopNavBar instances stacked in a full-size column on the theme background,
 * 24dp apart and aligned to the start. The first bar is interactive: its text lives in a
 * remembered state that its change handler writes back to. The second always reports empty text
 * and discards edits. Every element chains the highlighter modifier and a fixed test tag.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.highlighter.HighlighterModifier

import one.premier.Icons
import one.premier.icons.general.General
import one.premier.icons.general.search.Search
import one.premier.ui.mobile.theme.PremierTheme

// Preview content: the search bar with a placeholder and with an empty one.
internal object SearchSmallTopNavBarLambda1 {
    @Composable
    operator fun invoke() {
        Column(
            Modifier.fillMaxSize().background(PremierTheme.colorScheme.bg).then(HighlighterModifier).then(Modifier.applyTestTag("SearchSmallTopNavBar-PreviewSearchSmallTopNavBarDarkTheme(3695)-Column(3823)")),
            Arrangement.spacedBy(24.dp),
            Alignment.Start
        ) {
            // Starts empty, and remember keeps typed text across recompositions; without it each
            // recomposition would reset the field.
            val state = remember { mutableStateOf(TextFieldValue("")) }
            // Passed as a getter lambda, so the bar reads the current state whenever it calls it
            // rather than a value captured once.
            val value = remember { { state.value } }
            val onValueChange = remember { { newValue: TextFieldValue -> state.value = newValue } }
            // Back clicks do nothing in both bars.
            val onBackButtonClick = remember { {} }
            SearchSmallTopNavBar(
                Modifier.then(HighlighterModifier).then(Modifier.applyTestTag("SearchSmallTopNavBar-PreviewSearchSmallTopNavBarDarkTheme(3695)-SearchSmallTopNavBar(4110)")),
                value,
                onValueChange,
                "searchPlaceholder",
                Icons.General.Search,
                onBackButtonClick
            )
            // Returns a new empty value on every call, and together with the discarding handler
            // below it keeps this bar blank whatever is typed.
            val emptyValue = remember { { TextFieldValue("") } }
            val ignoreValueChange = remember { { _: TextFieldValue -> } }
            val emptyBackButtonClick = remember { {} }
            SearchSmallTopNavBar(
                Modifier.then(HighlighterModifier).then(Modifier.applyTestTag("SearchSmallTopNavBar-PreviewSearchSmallTopNavBarDarkTheme(3695)-SearchSmallTopNavBar(4400)")),
                emptyValue,
                ignoreValueChange,
                "",
                Icons.General.Search,
                emptyBackButtonClick
            )
        }
    }
}
