/*
 * Composes the window of a modal bottom sheet from values it is given, keeping no state of its
 * own. Every constructor value is stored and passed on unchanged when the object is invoked. The
 * sheet state, the offset animatable and the coroutine scope are owned by the caller and shared
 * with the sheet content. The scrim and the sheet both send dismiss requests to the same callback.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ModalBottomSheetContent
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scrim
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Содержимое окна модального bottom sheet: затемнение (scrim) и сам лист,
 * растянутые на весь экран с отступом под клавиатуру.
 */
internal class ModalBottomSheetContentProtected(
    private val scrimColor: Color,
    private val onDismissRequest: () -> Unit,
    private val sheetState: SheetState,
    private val sheetProperties: ModalBottomSheetProperties,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val coroutineScope: CoroutineScope,
    private val sheetStateChangeHandler: (SheetValue) -> Boolean,
    private val sheetModifier: Modifier,
    private val sheetMaxWidth: Dp,
    private val isFullScreen: Boolean,
    private val sheetShape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val tonalElevation: Dp,
    private val scrimContent: @Composable () -> Unit,
    private val sheetBody: @Composable () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A Box stacks its children in order, so the scrim is drawn first and the sheet lies on
        // top of it. The scrim is told the sheet is showing whenever the target value is not
        // Hidden, so a hide already in progress counts as hidden. The last scrim argument passes
        // whether the properties allow dismissal by a click outside the sheet.
        Box(
            Modifier
                .fillMaxSize()
                .imePadding()
                .semantics {
                    // Marks the box as a container, so accessibility traversal treats the scrim
                    // and the sheet as one group.
                    isContainer = true
                },
            content = {
                Scrim(
                    scrimColor,
                    onDismissRequest,
                    sheetState.targetValue != SheetValue.Hidden,
                    sheetProperties.shouldDismissOnClickOutside(),
                )
                ModalBottomSheetContent(
                    offsetAnimatable,
                    coroutineScope,
                    onDismissRequest,
                    sheetStateChangeHandler,
                    sheetModifier,
                    sheetState,
                    sheetMaxWidth,
                    isFullScreen,
                    sheetShape,
                    containerColor,
                    contentColor,
                    tonalElevation,
                    scrimContent,
                    sheetBody,
                    content,
                )
            }
        )
    }
}
