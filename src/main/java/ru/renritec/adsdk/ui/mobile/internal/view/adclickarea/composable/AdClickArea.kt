/*
 * Turns the release of a pointer inside a box into a click on the view model. The wrapper captures
 * the current Context for viewModel.onClick. The internal variant adds a test tag, a
 * SharedPointerInputElement node and a gesture loop that calls onClick once per gesture.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.composable

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.util.fastAny
import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.viewmodel.AdClickAreaViewModel

@Composable
internal fun AdClickArea(
    modifier: Modifier = Modifier,
    viewModel: AdClickAreaViewModel,
) {
    val context = LocalContext.current
    AdClickAreaInternal(modifier = modifier, onClick = { viewModel.onClick(context) })
}

@Composable
internal fun AdClickAreaInternal(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .appiumTag("ad_click_surface")
            .composed {
                sharedPointerInput().pointerInput(Unit) {
                    awaitEachGesture {
                        awaitUp { onClick() }
                    }
                }
            }
    )
}

// Ждёт отпускания любого указателя на проходе Initial и передаёт первое изменение события в onUp.
private suspend fun AwaitPointerEventScope.awaitUp(onUp: (PointerInputChange) -> Unit) {
    while (true) {
        // The Initial pass sees each event before child nodes do, and no change is consumed, so
        // children still receive the touch.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // A release is a change that was pressed before and is not pressed now, so lifting one of
        // two fingers already counts.
        if (event.changes.fastAny { it.previousPressed && !it.pressed }) {
            // The first change is passed even when a different pointer was the one released.
            onUp(event.changes[0])
            return
        }
    }
}

private fun Modifier.sharedPointerInput(): Modifier = this then SharedPointerInputElement(Unit)
