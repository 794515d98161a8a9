/*
 * Renders a timebar thumbnail preview by passing its parameters straight to TimebarPreviewV2. By
 * default it fills the preview slot with RenritecTimebarPreviewContent, which is built from the
 * given player and color.
 */
package one.premier.features.player.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.timebar.preview.common.TimebarPreviewViewModel
import ru.renritec.player.ui.timebar.preview.renritec.RenritecTimebarPreviewContent

/**
 * The default padding is 4 dp at the sides, 8 dp on top and none at the bottom. Both the padding
 * and the content slot are nullable, so callers may pass null instead of the defaults.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun RenritecTimebarPreviewV2(
    modifier: Modifier = Modifier,
    player: CorePlayer,
    viewModel: TimebarPreviewViewModel,
    timebarStateInfo: MutableState<TimebarStateInfo>,
    color: Color = Color.White,
    values: PaddingValues? = PaddingValues(
        start = 4.dp,
        top = 8.dp,
        end = 4.dp,
        bottom = 0.dp,
    ),
    function: (@Composable ColumnScope.(url: String, startTimeMs: String?, endTimeMs: String?) -> Unit)? = {
        url,
        startTimeMs,
        endTimeMs,
        ->

        RenritecTimebarPreviewContent(
            player,
            url,
            startTimeMs,
            endTimeMs,
            color,
        )
    },
) {
    // Player and color reach the screen only through the default slot lambda, so a caller that
    // supplies its own function drops both of them.
    TimebarPreviewV2(
        modifier = modifier,
        model = viewModel,
        state = timebarStateInfo,
        paddingValues = values,
        function = function,
    )
}
