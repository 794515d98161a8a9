/*
 * Keeps the suspended state of AccountManager.showPostAuthScreen for one manager. On resume it
 * stores the raw result and sets label's sign bit. It then calls showPostAuthScreen again through
 * a three-argument function reference, passing the manager, a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostAuthScreenContinuation(
    val manager: AccountManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var pendingValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value
        this.label = this.label or Integer.MIN_VALUE
        return (AccountManager::showPostAuthScreen as Function3<AccountManager, Any?, Continuation<Any?>, Any?>).invoke(manager, null, this)
    }
}
