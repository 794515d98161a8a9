/*
 * Renders the about screen's info rows as a lazy list, picking each row's composable from its
 * style: Default rows show name and value as a field, Title rows merge both into one label.
 */
package one.premier.ui.about.handheld.impl.ui.view.organism

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.composeatomic.theme.PremierTheme
import one.premier.shared.common.resources.TextResource
import one.premier.ui.about.handheld.impl.ui.view.AboutPageItemStyle
import one.premier.ui.about.handheld.impl.ui.view.AppInfoItemViewState

@Composable
internal fun AppInfoOrganism(modifier: Modifier, pageItems: List<AppInfoItemViewState>) {
    LazyColumn(modifier) {
        // No key is passed, so rows are tracked by list position.
        items(pageItems) { item ->
            when (item.style) {
                AboutPageItemStyle.Default -> {
                    SettingsItemField(item.name, item.value)
                }

                AboutPageItemStyle.Title -> {
                    // The "%s: %s" pattern puts the name first and the value second, so a row
                    // named Version with value 1.0 reads "Version: 1.0".
                    SettingsItemLabel(
                        text = TextResource("%s: %s", item.name, item.value),
                        style = PremierTheme.typography.textItemMediumTitleLargeLight,
                    )
                }
            }
        }
    }
}
