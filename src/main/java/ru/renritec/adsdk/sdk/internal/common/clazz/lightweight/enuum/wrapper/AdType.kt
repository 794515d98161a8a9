/*
 * Wraps a roll position Int as an inline value class. Its toString prints preroll, midroll or
 * postroll, and "?" for any other value.
 */
package ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper

import kotlin.jvm.JvmInline
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.RollType

@JvmInline
internal value class AdType(val value: Int) {

    override fun toString(): String {
        return when(value) {
            RollType.PREROLL -> "preroll"
            RollType.MIDROLL -> "midroll"
            RollType.POSTROLL -> "postroll"
            else -> "?"
        }
    }
}
