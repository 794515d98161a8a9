/*
 * Holds the suspended state of the converter's toShowcaseSportBannerItem step. The converter and a
 * SportMainBannerGame are kept in fields across a suspension. On resume, invokeSuspend records the
 * outcome and calls back into that step through its access helper, passing this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.objects.SportMainBannerGame
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.showcases.core.presentationlayer.converters.SportMainBannerGameListToShowcaseSportBannerListConverter

class SportBannerConverterContinuation(
    val converter: SportMainBannerGameListToShowcaseSportBannerListConverter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var game: SportMainBannerGame? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(w: Result<Any?>): Any? {
        // Stores the raw value inside the Result, which for a failure is its failure wrapper
        // rather than a thrown exception.
        result = w.value
        var label = label
        // Sets the top bit on a local copy, so state 1 becomes Int.MIN_VALUE or 1, which is
        // -2147483647, before writing it back.
        label = label or Int.MIN_VALUE
        this.label = label
        // re-enters toShowcaseSportBannerItem with this continuation holding its state
        return SportMainBannerGameListToShowcaseSportBannerListConverter.`_access$toShowcaseSportBannerItem`(
            converter,
            null,
            this
        )
    }
}
