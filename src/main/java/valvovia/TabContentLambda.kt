/*
 * Draws a navigation tab's icon followed by its title in one composable call. The image takes its
 * size from getImageSize on the screen configuration and gets the index, both tab items,
 * selection, color filter and enabled flag unchanged. The title always uses 12 sp text with a 16
 * sp line height, so only its padding depends on the variant.
 */
package valvovia

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem
import one.premier.handheld.presentationlayer.compose.templates.bottomnavigation.ImageTab
import one.premier.handheld.presentationlayer.compose.templates.bottomnavigation.TabTitle
import one.premier.handheld.presentationlayer.compose.templates.bottomnavigation.getImageSize
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

// Tab content: image followed by the title; variant 0 puts the title beside the image, any other variant below it
class TabContentLambda(
    private val configuration: DeviceScreenConfiguration,
    private val tabIndex: Int,
    private val tabItem: NavigationTabItem,
    private val otherTabItem: NavigationTabItem,
    private val selected: Boolean,
    private val colorFilter: ColorFilter,
    private val enabled: Boolean,
    private val title: String,
    private val variant: Int,
) {

    /**
     * invoke lets the holder call the instance like a composable function, so it must run inside a
     * composition.
     */
    @Composable
    operator fun invoke() {
        // Variant 0 pads the title 8 dp at its start; every other value, such as 1 or -1, pads it
        // 4 dp on top instead.
        when (variant) {
            0 -> {
                ImageTab(
                    getImageSize(configuration),
                    tabIndex,
                    tabItem,
                    otherTabItem,
                    selected,
                    colorFilter,
                    enabled,
                )
                TabTitle(
                    modifier = Modifier.padding(start = 8.dp),
                    title,
                    titleFontSize = 12.sp,
                    titleLineHeight = 16.sp,
                )
            }
            else -> {
                ImageTab(
                    getImageSize(configuration),
                    tabIndex,
                    tabItem,
                    otherTabItem,
                    selected,
                    colorFilter,
                    enabled,
                )
                TabTitle(
                    modifier = Modifier.padding(top = 4.dp),
                    title,
                    titleFontSize = 12.sp,
                    titleLineHeight = 16.sp,
                )
            }
        }
    }

}
