package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import one.premier.ui_core.image.ImageSource

@Composable
fun CellContentViewing(
    modifier: Modifier,
    state: CellContentProperties.State,
    image: ImageSource,
    title: String,
    subtitle: String?,
    badge: String?,
    label: State<String>?,
    progressProvider: (() -> Float)?,
    onClick: () -> Unit,
) {
    CellContentImpl(
        modifier = modifier,
        state = state,
        image = image,
        imageWidth = CellContentTokens.IMAGE_WIDTH,
        columnContent = {
            Column(verticalArrangement = Arrangement.spacedBy(CellContentTokens.VERTICAL_SPACE_IN_TEXT_COLUMN)) {
                // Null parts are skipped, so the 2 dp gap falls only between rows actually shown.
                // The order is title, subtitle, badge, progress, label.
                title.StaticText()
                if (subtitle != null) subtitle.StaticText()
                if (badge != null) badge.StaticIndicator()
                if (progressProvider != null) ProgressIndicator(progressProvider = progressProvider)
                // The label State is read here, inside the column content, so a label change
                // recomposes this block rather than the caller.
                label?.let {
                    with(CellContentTokens) {
                        it.value.LabeledIndicator(
                            color = INDICATOR_COLOR,
                        )
                    }
                }
            }
        },
        boxContent = { state.NotificationIndicator() },
        onClick = onClick,
    )
}
