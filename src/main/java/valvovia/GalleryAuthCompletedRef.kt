/*
 * Callable function reference with no arguments that calls authCompleted on its bound receiver,
 * which it casts to UniversalGalleryFragmentCompose.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import kotlin.jvm.internal.FunctionReferenceImpl

class GalleryAuthCompletedRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * A receiver of any other type fails the cast with ClassCastException.
     */
    override fun invoke() {
        (this.receiver as UniversalGalleryFragmentCompose).authCompleted()
    }
}
