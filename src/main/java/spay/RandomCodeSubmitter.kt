/*
 * Builds a 12-character upper-case hex code from a random UUID with its dashes removed, then
 * dispatches it to the reducer.
 */
package spay

import java.util.Locale
import java.util.UUID

class RandomCodeSubmitter(val reducer: SPaySdkReducer) : BaseUseCase() {
    fun generateAndSubmit() {
        val currentOtp = UUID.randomUUID().toString().replace("-", "").take(12).uppercase(Locale.ROOT)
        (reducer as SPaySdkReducerImpl).dispatch(GeneratedCodeEvent(currentOtp))
    }
}
