/*
 * Source-only annotation grouping three integer roll positions, 0 to 2, used as plain Int
 * constants.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum

import androidx.annotation.RestrictTo

@Retention(AnnotationRetention.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal annotation class RollType {

    companion object {
        const val PREROLL = 0
        const val MIDROLL = 1
        const val POSTROLL = 2
    }
}
