package one.premier.ui_tv.organisms.keyboard

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class PressFlashAction(
    private val pressed: MutableState<Boolean>,
) {
    // Keeps the pressed flag set for a short moment
    suspend operator fun invoke() {
        pressed.value = true
        // Holds the flag for 150 ms; if cancelled during the delay, it stays true.
        delay(150L)
        pressed.value = false
    }
}
