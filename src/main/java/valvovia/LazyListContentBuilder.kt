/*
 * Fills a lazy list from a list of items, a title and a click callback, and is passed wherever a
 * LazyListScope content lambda is expected. The kind chosen at construction decides the layout.
 * Kind 0 adds a header, then keyed rows or a loading placeholder. Any other kind adds only plain
 * rows and hands the title to each row instead.
 */
package valvovia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DeviceSettingsItemContent
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvProgramItemContent

/**
 * Наполнение LazyColumn: kind 0 — настройки устройства загрузок с заголовком, иначе — программы ТВ-канала
 */
class LazyListContentBuilder(
    private val items: List<Any>,
    private val title: String,
    private val onItemClick: (Any) -> Unit,
    private val kind: Int
) : (LazyListScope) -> Unit {
    /**
     * The lazy list calls this with its scope. Each item or items call only registers content, and
     * the composables inside run lazily as rows become visible.
     */
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // Заголовок
                scope.item {
                    // The header is a single list item, so it scrolls away with the rows instead
                    // of staying pinned.
                    Column {
                        // This leaves 48 dp of empty space above the title, before the 24 dp
                        // bottom padding under it.
                        Spacer(modifier = Modifier.height(48.dp))
                        Text(
                            text = title,
                            style = MaterialTheme.typography.headlineMedium.copy(
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.White
                            ),
                            modifier = Modifier.padding(bottom = 24.dp)
                        )
                    }
                }

                // Элементы списка или заглушка для пустого списка
                if (items.isNotEmpty()) {
                    // Row keys come from ItemKeySelector(20). Compose lazy lists require keys to
                    // be unique, so two items with the same key make the list throw.
                    scope.items(
                        items = items,
                        key = ItemKeySelector(20)
                    ) { item ->
                        DeviceSettingsItemContent(item, onItemClick)
                    }
                } else {
                    // For an empty list the header still shows, followed by one full-width loading
                    // item with 16 dp of vertical padding.
                    scope.item {
                        LazyLoadingItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp)
                        )
                    }
                }
            }
            else -> {
                // No key is given here, so rows are identified by their position. An empty list
                // adds nothing: no header and no placeholder.
                scope.items(items = items) { item ->
                    TvProgramItemContent(item, title, onItemClick)
                }
            }
        }
    }
}
