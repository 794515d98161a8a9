package one.premier.ui.top.bar.handheld

import androidx.compose.runtime.Composable

/**
 * Top bar for handheld screens; the caller tells whether the device is a tablet and handles back
 * clicks.
 */
public interface TopBarScreenHandheldUiFeature {

    @Composable
    public fun Content(
        isTablet: Boolean,
        onBackClick: () -> Unit,
    )
}
