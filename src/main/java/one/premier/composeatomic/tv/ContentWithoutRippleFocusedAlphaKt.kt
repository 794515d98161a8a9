/*
 * Gives all wrapped content a ripple with zero focused alpha, so focus draws no ripple while
 * press, hover and drag keep default alphas.
 */
@file:JvmName("ContentWithoutRippleFocusedAlphaKt")

package one.premier.composeatomic.tv

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.Dp

/**
 * Composable-обёртка, переопределяющая индикацию, используемую для оборачиваемых компонентов.
 */
@Composable
fun ContentWithoutRippleFocusedAlpha(
    content: @Composable () -> Unit,
) {
    // The tint is the content color at this call site, and the unspecified radius sizes the ripple
    // from the component bounds.
    CompositionLocalProvider(
        LocalIndication provides IndicationWithoutFocusRippleNodeFactory(
            bounded = true,
            radius = Dp.Unspecified,
            color = LocalContentColor.current,
            lightTheme = true
        )
    ) {
        content()
    }
}
