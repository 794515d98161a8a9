package one.premier.ui.top.bar.handheld

import androidx.compose.runtime.Composable

/**
 * Top bar for handheld screens; the caller decides visibility and handles back clicks.
 */
public interface TopBarScreenHandheldUiFeature {

    @Composable
    public fun Content(
        isVisible: Boolean,
        onBackClick: () -> Unit,
    )
}
