/*
 * Wraps a key label string; the constants name the special backspace and blank keys.
 */
package one.premier.ui_tv.organisms.keyboard.helper

data class KeyboardKey(val key: String) {
    companion object {
        const val BACKSPACE = "backspace"
        const val BLANK = "blank"
    }
}
