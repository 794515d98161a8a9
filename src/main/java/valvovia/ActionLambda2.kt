/*
 * Turns one callback into either an error-action handler or a text-context-menu action, picked by
 * variant. Variant 0 runs primary for the "downloads" tag and secondary otherwise; every other
 * variant runs primary and then may close the menu. Each path returns Unit.
 */
package valvovia

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

class ActionLambda2(
    @JvmField val variant: Int,
    @JvmField val primary: Function0<*>,
    @JvmField val secondary: Function0<*>?,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                val it = obj as ErrorAction
                if (it.tag == "downloads") {
                    primary.invoke()
                } else {
                    // For any tag other than "downloads", secondary must be non-null here or the
                    // call throws.
                    secondary!!.invoke()
                }
                return Unit
            }
            1 -> {
                val menu = obj as TextContextMenuSession
                primary.invoke()
                val shouldClose = secondary
                // A null secondary always closes the menu; a secondary that returns false keeps it
                // open after primary has run.
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    menu.close()
                }
                return Unit
            }
            else -> {
                val menu = obj as TextContextMenuSession
                primary.invoke()
                val shouldClose = secondary
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    menu.close()
                }
                return Unit
            }
        }
    }
}
