/*
 * Wraps a bound reference to changeAvatar as a one-argument function, passing the reflection data
 * unchanged to FunctionReferenceImpl.
 */
package valvovia

import gpm.tnt_premier.objects.account.Avatar

import kotlin.jvm.internal.FunctionReferenceImpl

import one.premier.features.profile.presentation.controllers.ProfileEditController

/** Function reference to [ProfileEditController.changeAvatar] on the bound receiver. */
class AvatarChangeFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Avatar, Any?> {

    /**
     * The bound receiver must be a ProfileEditController, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(avatar: Avatar) {
        (receiver as ProfileEditController).changeAvatar(avatar)
    }
}
