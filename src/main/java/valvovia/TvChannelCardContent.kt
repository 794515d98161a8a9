/*
 * On non-phone layouts with the header enabled, composes the tabs template and a ChannelHeader
 * inside a collapsing toolbar. The tabs are padded down by the current headerHeight, and the
 * header is pinned through scope.pin. The header's measured height is written back into
 * headerHeight, and that value feeds both the tabs' top padding and the header's minimum height on
 * the next composition.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import me.onebone.toolbar.CollapsingToolbarScope
import one.premier.handheld.presentationlayer.compose.pages.TvChannelCardPage

class TvChannelCardContent(
    private val isPhone: Boolean,
    private val showHeader: Boolean,
    private val page: TvChannelCardPage,
    private val density: Density,
    private val channelInfo: ItemChannelInfo?,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val headerHeight: MutableState<Dp>
) {
    @Composable
    operator fun invoke(scope: CollapsingToolbarScope) {
        // Phones, or a hidden header, compose nothing at all.
        if (!this.isPhone && this.showHeader) {
            Box(
                modifier = Modifier.padding(top = this.headerHeight.value)
            ) {
                // Calls whatever lambda tabsTemplate holds when this composition runs.
                this.page.tabsTemplate.value.invoke()
            }

            // Keeps the header height in sync with the measured header
            val onPositioned = remember(this.density) {
                { layoutCoordinates: LayoutCoordinates ->
                    this.headerHeight.value = with(this.density) { layoutCoordinates.size.height.toDp() }
                }
            }

            // The minimum height follows the last measured height, so once the header has grown,
            // this modifier keeps it from shrinking back; a null channelInfo shows an empty name.
            this.page.ChannelHeader(
                scope.pin(
                    Modifier.defaultMinSize(minHeight = this.headerHeight.value)
                        .fillMaxWidth()
                        .onGloballyPositioned(onPositioned)
                ),
                this.channelInfo?.name ?: "",
                this.isSelected,
                this.isEnabled
            )
        }
    }
}
