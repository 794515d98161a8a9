/*
 * Draws the programs area of a channel card according to a States value. A failure shows either an
 * error view with retry or nothing, a pending load shows a shimmering placeholder, and success
 * shows day tabs followed by the program list. Day selection and program clicks are passed
 * straight out through the callbacks.
 */
package one.premier.handheld.presentationlayer.compose.templates.channels.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.feed.FeedItem
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.handheld.presentationlayer.compose.organisms.ProcessingViewOrganism
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvChannelCardProgramsOrganism
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvChannelCardTabsDaysOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

@Composable
fun ProgramsView(
    states: States,
    contentId: String,
    index: Int,
    errorHandler: IErrorHandler,
    onRetry: () -> Unit,
    screenConfig: DeviceScreenConfiguration,
    columns: Int,
    rows: Int,
    onDaySelected: (Int) -> Unit,
    onProgramClick: (FeedItem, Int) -> Unit
) {
    val paddingHorizontal = dimensionResource(id = R.dimen.tv_detail_horizontal_padding)

    // Clipping comes before the shimmer, so the shimmer stays inside the 8 dp rounded corners. The
    // top inset is 12 dp, and the horizontal inset comes from a dimension resource.
    val modifierPlaceholder = Modifier
            .fillMaxSize()
            .padding(top = 12.dp)
            .padding(horizontal = paddingHorizontal)
            .clip(shape = RoundedCornerShape(8.dp))
            .shimmerEffect()

    when (val state = states) {
        is Fail -> when (val t = state.error) {
            // A Fail without an error object renders nothing.
            null -> {}
            else -> {
                // Graceful-degradation errors also render nothing, which leaves the area empty.
                if (!t.isGracefulDegradationCandidate()) {
                    // The retry lambda ignores its argument and is remembered per onRetry
                    // instance.
                    ProcessingViewOrganism(
                        error = t,
                        errorHandler = errorHandler,
                        onRetry = remember(onRetry) { { _ -> onRetry() } },
                    )
                }
            }
        }

        is Pending -> {
            Box(modifier = modifierPlaceholder)
        }

        is Success -> {
            // columns and rows are used only by the day tabs.
            TvChannelCardTabsDaysOrganism(
                screenConfig = screenConfig,
                columns = columns,
                rows = rows,
                onDaySelected = onDaySelected
            )
            // The success result is handed over as a nullable list. contentId becomes the channel
            // id, and index becomes the child content position.
            TvChannelCardProgramsOrganism(
                content = state.result as List<Any?>?,
                channelId = contentId,
                childContentPosition = index,
                onItemClick = onProgramClick,
            )
        }
    }
}
