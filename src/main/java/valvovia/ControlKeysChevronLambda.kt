/*
 * Draws one icon key of an on-screen keyboard with the shared keyboard state and horizontal
 * padding x8. Kind 0 gives a left chevron and any other kind gives a right chevron. The key's
 * change callback wraps changeCallback in a ControlKeyCallback that carries 16 for the left key
 * and 15 for the right.
 */
package valvovia

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import one.premier.icons.arrows.IconsArrows
import one.premier.icons.arrows.chevronLeft
import one.premier.icons.arrows.chevronRight
import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.KeyboardTokens
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboard
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardProperties

class ControlKeysChevronLambda(

    private val  state: KeyboardProperties.State,

    private val  changeCallback: Function1<Any?, Unit>,

    private val  tokens: KeyboardTokens,

    private val  kind: Int

) {

    @Composable
    operator fun invoke() {

        if (kind == 0) {

            // The callback is remembered and rebuilt only when changeCallback or tokens change, so
            // recomposition hands ButtonKeyboard the same callback instance.
            val callback = remember(changeCallback, tokens) { ControlKeyCallback(changeCallback, 16) }

            ButtonKeyboard(

                keyboardState = state,

                type = ButtonKeyboardProperties.Type.ICON,

                modifier = Modifier.padding(horizontal = Padding.x8),

                icon = IconsArrows.chevronLeft,

                changeCallback = callback,

            )

        } else {

            // This uses the same keying as the left branch; for example, kind 1 and kind -1 both
            // land here.
            val callback = remember(changeCallback, tokens) { ControlKeyCallback(changeCallback, 15) }

            ButtonKeyboard(

                keyboardState = state,

                type = ButtonKeyboardProperties.Type.ICON,

                modifier = Modifier.padding(horizontal = Padding.x8),

                icon = IconsArrows.chevronRight,

                changeCallback = callback,

            )

        }

    }

}
