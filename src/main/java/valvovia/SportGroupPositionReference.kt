/*
 * A two-argument function reference that forwards the first visible item index and its scroll
 * offset to updateListPosition on the receiver, which must be a SportGroupViewModel.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupViewModel

class SportGroupPositionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int, Int) -> Unit {

    override fun invoke(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        (receiver as SportGroupViewModel).updateListPosition(firstVisibleItemIndex, firstVisibleItemScrollOffset)
    }
}
