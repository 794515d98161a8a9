/*
 * Zero-argument function object bound to a receiver, where id chooses which call invoke makes on
 * that receiver after casting it. Ids 0 and 2 return the callee's result; the others run the call
 * for its effect and return Unit.
 */
package valvovia

import android.view.View

import androidx.compose.foundation.FocusableNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.platform.AndroidComposeView_androidKt
import androidx.room.RoomDatabase

import kotlin.jvm.internal.FunctionReferenceImpl

import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl

/**
 * Bound function reference; [id] selects which function is called on the bound receiver.
 */
class FunctionReferenceDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // Ids 0 to 4 are matched explicitly. Every other id, negatives included, casts the
        // receiver to RoomDatabase and calls _access$onClosed, so a non-Room receiver there throws
        // ClassCastException.
        when (id) {
            0 -> return AndroidComposeView_androidKt.`_access$getContentCaptureSessionCompat`(receiver as View)
            1 -> {
                FocusInvalidationManager.`_access$invalidateNodes`(receiver as FocusInvalidationManager)
                return Unit
            }
            2 -> return (receiver as FocusableNode).requestFocus()
            3 -> {
                PlayerEventsSourceImpl.`_access$onVideoStarted`(receiver as PlayerEventsSourceImpl)
                return Unit
            }
            4 -> {
                PlayerEventsSourceImpl.`_access$onVideoSessionEnded`(receiver as PlayerEventsSourceImpl)
                return Unit
            }
            else -> {
                RoomDatabase.`_access$onClosed`(receiver as RoomDatabase)
                return Unit
            }
        }
    }
}
