/*
 * Zero-argument function reference whose invoke picks an action on the bound receiver by classId.
 * 0 refreshes paging items, 1 calls onDownloadsClicked, 2 and 3 perform the snackbar action, and
 * any other value finishes an EntryPointActivity.
 */
package valvovia

import androidx.compose.material.SnackbarData
import androidx.paging.compose.LazyPagingItems
import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener
import ru.evtatia.sdk.two_fa.EntryPointActivity

class ReceiverActionReference : FunctionReferenceImpl, () -> Unit {
    @JvmField val classId: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        classId: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.classId = classId
    }

    /**
     * The reflection metadata comes from classId alone: 4 names EntryPointActivity.finish, and any
     * other value names IListener.onDownloadsClicked.
     */
    constructor(receiver: Any?, classId: Int) : super(
        0,
        receiver,
        when (classId) {
            4 -> EntryPointActivity::class.java
            else -> IListener::class.java
        },
        when (classId) {
            4 -> "finish"
            else -> "onDownloadsClicked"
        },
        when (classId) {
            4 -> "finish()V"
            else -> "onDownloadsClicked()V"
        },
        0,
    ) {
        this.classId = classId
    }

    /**
     * receiver must have the type cast for its classId, or the cast throws ClassCastException.
     */
    override fun invoke() {
        when (classId) {
            0 -> (receiver as LazyPagingItems<*>).refresh()
            1 -> (receiver as IListener).onDownloadsClicked()
            2 -> (receiver as SnackbarData).performAction()
            3 -> (receiver as SnackbarData).performAction()
            else -> (receiver as EntryPointActivity).finish()
        }
    }
}
