/*
 * Lets a bound function reference be called with no arguments, which runs authCompleted on the
 * gallery fragment held as its receiver.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AuthCompletedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        (receiver as UniversalGalleryFragmentCompose).authCompleted()
    }
}
