package one.premier.ui.top.bar.handheld.impl

import androidx.compose.runtime.Composable
import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature
import one.premier.ui.top.bar.handheld.impl.ui.RootView

public class TopBarScreenHandheldUiFeatureImpl : TopBarScreenHandheldUiFeature {

    @Composable
    override fun Content(
        isTablet: Boolean,
        onBackClick: () -> Unit,
    ) {
        // Passes the tablet flag and the back callback straight to RootView, adding no state or
        // behaviour of its own.
        RootView(
            isTablet = isTablet,
            onBackClick = onBackClick,
        )
    }
}
