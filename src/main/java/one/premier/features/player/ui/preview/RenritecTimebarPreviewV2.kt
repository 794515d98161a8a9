package one.premier.features.player.ui.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.features.player.model.RenritecTimebarViewModel
import one.premier.features.player.preview.TimebarPreviewV2
import ru.renritec.player.ui.timebar.preview.common.TimebarPreviewViewModel

@Composable
internal fun RenritecTimebarPreviewV2(
    modifier: Modifier = Modifier,
    timebarPreviewViewModel: TimebarPreviewViewModel,
    timebarViewModel: RenritecTimebarViewModel,
    contentPaddings: PaddingValues = PaddingValues(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 0.dp),
    timeBarPadding: Dp = 0.dp,
    content: @Composable ColumnScope.(previewUrl: String, previewTime: String?, previewTitle: String?) -> Unit,
) {
    // Forwards every argument unchanged to TimebarPreviewV2. By default there is no bottom padding
    // and no extra timebar padding. The content lambda receives the preview url, time and title in
    // that order.
    TimebarPreviewV2(modifier = modifier,
                     timebarPreviewViewModel = timebarPreviewViewModel,
                     timebarViewModel = timebarViewModel,
                     paddingValues = contentPaddings,
                     maxOverlay = timeBarPadding,
                     content = content)
}
