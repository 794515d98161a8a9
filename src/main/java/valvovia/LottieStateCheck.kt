/*
 * Reports one check on a Lottie composition result, chosen by kind: 0 means a value or an error is
 * set, 1 means an error is set, 2 means neither is set, and any other kind means a value is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.airbnb.lottie.compose.LottieCompositionResultImpl

internal class LottieStateCheck(
    private val impl: LottieCompositionResultImpl,
    private val kind: Int,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return when (kind) {
            0 -> impl.value != null || impl.error != null
            1 -> impl.error != null
            2 -> impl.value == null && impl.error == null
            else -> impl.value != null
        }
    }
}
