/*
 * Shows snackbars through a Material SnackbarHost. Each snackbar that the host state shows is
 * recorded into caller-held state, while the text that is drawn comes from a separate caller-held
 * SnackbarParams state and appears as a rounded box in the tertiary background color.
 */
package one.premier.base.composekit.presentationlayer.snackbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.modifiers.box
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.uilib2.typography.BodyL

@Composable
public fun AppSnackbarHost(
    modifier: Modifier,
    hostState: SnackbarHostState,
    snackbarState: MutableState<SnackbarParams?>,
    snackbarDataState: MutableState<SnackbarData?>
) {
    // The slot never reads the message inside snackbarData. It stores snackbarData into
    // snackbarDataState whenever the slot composes. If snackbarState is null, nothing is drawn
    // even though a snackbar is active.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier
            .padding(top = 30.dp, end = 40.dp)
            .widthIn(max = 250.dp),
        snackbar = { snackbarData ->
            snackbarDataState.value = snackbarData
            snackbarState.value?.let { AppSnackbar(it) }
        }
    )
}

@Composable
private fun AppSnackbar(params: SnackbarParams) {
    val colors = PremierTheme.colors
    // Only params.title is drawn, in the theme's text color.
    BodyL(
        modifier = Modifier.box(
            colors.colorBgTertiary,
            RoundedCornerShape(10.dp),
            PaddingValues(horizontal = 20.dp, vertical = 12.dp)
        ),
        text = params.title,
        color = colors.colorText
    )
}
