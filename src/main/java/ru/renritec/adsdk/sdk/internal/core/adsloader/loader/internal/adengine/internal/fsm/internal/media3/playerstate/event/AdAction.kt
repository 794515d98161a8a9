/*
 * Source-retained IntDef that limits annotated Int action fields on ad events to START (0) or END
 * (1). Lint checks it at build time, and nothing is kept at run time.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event

import androidx.annotation.IntDef
import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    AdAction.START,
    AdAction.END
)
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Retention(AnnotationRetention.SOURCE)
annotation class AdAction {
    companion object {
        const val START = 0
        const val END = 1
    }
}
