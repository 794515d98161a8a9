/*
 * Builds a full-size backdrop layout by passing an app bar, a back-layer constraint transform and
 * one combined content lambda to b. Every scaffold, color, elevation and layer-content parameter
 * is packed into a BackdropScaffoldLambda along with a coroutine scope tied to the composition.
 * Colors arrive as raw Long values rather than Color objects, and the nullable state and shape
 * arguments are passed on unchanged.
 */
package valvovia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.b
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope

@Composable
public fun BackdropContentComposable(
    modifier: Modifier,
    appBar: @Composable () -> Unit,
    backLayerConstraints: (Constraints) -> Constraints,
    peekHeight: Float,
    gesturesEnabled: Boolean,
    showAppBar: Boolean,
    scaffoldState: BackdropScaffoldState?,
    draggableState: AnchoredDraggableState<Any?>?,
    shape: Shape?,
    backLayerBackgroundColor: Long,
    frontLayerBackgroundColor: Long,
    frontLayerElevation: Float,
    appBarElevation: Float,
    frontLayerScrimColor: Float,
    appBarHeight: Float,
    backLayerContent: @Composable () -> Unit,
    contentColor: Long,
    frontLayerContent: @Composable (SnackbarHostState) -> Unit): Unit {
    // The scope is remembered across recompositions and cancelled when this composable leaves the
    // composition, so coroutines started through BackdropScaffoldLambda stop with it.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // fillMaxSize is added to the caller's modifier before it is passed on, so the layout fills
    // its incoming maximum constraints whatever the caller supplied.
    b(
        modifier.fillMaxSize(),
        appBar,
        backLayerConstraints,
        BackdropScaffoldLambda(peekHeight,
            gesturesEnabled,
            showAppBar,
            scaffoldState,
            draggableState,
            coroutineScope,
            shape,
            backLayerBackgroundColor,
            frontLayerBackgroundColor,
            frontLayerElevation,
            appBarElevation,
            frontLayerScrimColor,
            appBarHeight,
            backLayerContent,
            contentColor,
            frontLayerContent))
}
