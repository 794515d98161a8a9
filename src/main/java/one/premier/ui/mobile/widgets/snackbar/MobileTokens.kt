package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object MobileTokens : SnackbarTokens {
    /**
     * Ignores all three position flags and always returns 8.dp.
     */
    @Composable
    override fun verticalSpacer(
        isFirst: Boolean,
        isSecond: Boolean,
        isThird: Boolean,
    ): Dp = 8.dp
}
