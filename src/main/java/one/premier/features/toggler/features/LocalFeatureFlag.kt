/*
 * Looks up the key in whichever local source Toggler holds at call time, and gives null when none
 * is set.
 */
package one.premier.features.toggler.features

import one.premier.features.toggler.Toggler

open class LocalFeatureFlag internal constructor(key: String) : AbstractFeature(key) {
    override fun value(): Any? =
        Toggler.localSource()?.value(key = key)

    override fun description(): String? =
        Toggler.localSource()?.description(key)

    override fun experimentId(): String? =
        Toggler.localSource()?.experimentId(key)
}
