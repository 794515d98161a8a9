/*
 * Fills a padded lazy column with shimmer placeholder rows of a fixed 48 dp height. The row count
 * comes from the theme's resolution value, read as a height in dp and divided by the row height.
 */
package one.premier.handheld.presentationlayer.compose.templates.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun NotificationsSkeletonList() {
    val itemHeight = 48.dp
    // Example: a value of 800 gives 800 dp / 48 dp = 16.67, which truncates to 16, plus one row
    // for the remainder, so 17 rows. The remember below has no key, so the count stays fixed for
    // this composition even if this value later changes.
    val screenHeight = PremierTheme.resolution.value.dp

    // Enough placeholder rows to fill the whole screen height
    val itemsAmount = remember {
        (screenHeight / itemHeight).toInt() + 1
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Padding.x8),
        verticalArrangement = Arrangement.spacedBy(Padding.x8),
    ) {
        items(itemsAmount) {
            RoundedNotificationButtonShimmer(height = itemHeight)
        }
    }
}
