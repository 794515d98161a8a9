package one.premier.features.toggler.features

import one.premier.features.toggler.Toggler

/**
 * Auxiliary class for checking the availability of remote features.
 *
 * @param key the feature key.
 */
open class FeatureFlag(key: String) : AbstractFeature(key) {
    /**
     * True only while Toggler has a source registered for this key; it is looked up again on every
     * read, never cached.
     */
    val isRemote: Boolean
        get() = Toggler.sourceByKey(null, key) != null

    override fun value(): Any? =
        Toggler.sourceByKey(null, key)?.value(null, key)

    override fun description(): String? =
        Toggler.sourceByKey(null, key)?.description(key)

    override fun experimentId(): String? =
        Toggler.sourceByKey(null, key)?.experimentId(null, key)
}
