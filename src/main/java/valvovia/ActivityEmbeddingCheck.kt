/*
 * Selects one reflection check by checkId and runs it against the provider when invoked as a
 * no-argument Boolean function. Ids 0 through 14 each pick their own branch. Ids 2, 4, 5, 7, 8, 10
 * and 13 look up a method inline with getMethod and test it with ReflectionUtils. The other ids
 * call static members of SafeActivityEmbeddingComponentProvider.
 */
package valvovia

import android.app.Activity

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.window.reflection.ReflectionUtils

// Each id checks one reflective capability of the activity embedding component.
class ActivityEmbeddingCheck(
    val provider: SafeActivityEmbeddingComponentProvider,
    val checkId: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return when (checkId) {
            0 -> SafeActivityEmbeddingComponentProvider.N(provider)
            1 -> SafeActivityEmbeddingComponentProvider.I(provider)
            // getMethod matches public methods by exact parameter types and throws
            // NoSuchMethodException when none match, so a missing method leaves invoke as an
            // exception, not as false.
            2 -> ReflectionUtils.isPublic(provider.a().getMethod("clearEmbeddedActivityWindowInfoCallback"))
            3 -> SafeActivityEmbeddingComponentProvider.B(provider)
            4 -> ReflectionUtils.isPublic(provider.a().getMethod("clearSplitInfoCallback"))
            5 -> ReflectionUtils.isPublic(provider.a().getMethod("invalidateTopVisibleSplitAttributes"))
            6 -> SafeActivityEmbeddingComponentProvider.S(provider)
            // Boolean::class.java is the primitive boolean class, so this passes only if
            // isActivityEmbedded(Activity) is public and declared to return primitive boolean.
            7 -> with(provider.a().getMethod("isActivityEmbedded", Activity::class.java)) {
                ReflectionUtils.isPublic(this) && ReflectionUtils.doesReturn(this, Boolean::class.java)
            }
            // When consumerClassOrNull yields null, the chain ends in false without any lookup;
            // otherwise setSplitInfoCallback must take exactly that class as its parameter.
            8 -> provider.b.consumerClassOrNull()
                ?.let { ReflectionUtils.isPublic(provider.a().getMethod("setSplitInfoCallback", it)) }
                ?: false
            9 -> SafeActivityEmbeddingComponentProvider.O(provider)
            10 -> ReflectionUtils.isPublic(provider.a().getMethod("setEmbeddingRules", Set::class.java))
            11 -> SafeActivityEmbeddingComponentProvider.P(provider)
            12 -> SafeActivityEmbeddingComponentProvider.T(provider)
            // Passes when getActivityEmbeddingComponent on the class from getWindowExtensionsClass
            // is public and returns exactly the class that a() yields.
            13 -> with(provider.d.getWindowExtensionsClass().getMethod("getActivityEmbeddingComponent")) {
                ReflectionUtils.isPublic(this) && ReflectionUtils.doesReturn(this, provider.a())
            }
            14 -> SafeActivityEmbeddingComponentProvider.J(provider)
            else -> SafeActivityEmbeddingComponentProvider.R(provider)
        }
    }
}
