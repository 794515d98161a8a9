@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ProfileConfigProvider.getProfileConfig]; holds its saved locals,
 * result and label and re-enters the function when resumed.
 */
class ProfileConfigContinuation3(
    val profileConfigProvider: ProfileConfigProvider,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These are locals of getProfileConfig that must survive a suspension. Which of them are set
     * depends on label.
     */
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The value is kept raw, so a failure stays wrapped for the function to check when it
        // re-enters.
        this.result = result.value
        // marks the resumed call so the function continues from its saved label
        label = label or Int.MIN_VALUE
        return (ProfileConfigProvider::getProfileConfig as Function2<ProfileConfigProvider, Continuation<Any?>, Any?>)
            .invoke(profileConfigProvider, this)
    }
}
