/*
 * One function object that dispatches on kind to one of four actions on its receiver. The receiver
 * and argument must have the types the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
package valvovia

import android.content.Context
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.text.input.ImeAction
import one.premier.uikit.openBrowser
import ru.renritec.player.mediasession.session.transaction.MediaItemsTransaction

class ReceiverDispatchFunction(
    private val kind: Int,
    private val receiver: Any,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                (receiver as MutableList<Any?>).remove(value as MediaItemsTransaction)
                Unit
            }
            1 -> {
                (receiver as MutableVector<Any?>).add(value as Fv1)
                Unit
            }
            // Returns whatever openBrowser returns, unlike the first two branches, which return
            // Unit.
            2 -> (receiver as Context).openBrowser(value as String)
            else -> (receiver as TextFieldDecoratorModifierNode).onImeActionPerformed(value as ImeAction)
        }
    }
}
