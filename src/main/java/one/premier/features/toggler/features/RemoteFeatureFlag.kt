/*
 * Flag bound to an experiment name and key. Each read finds the owning remote source through
 * Toggler, and yields null when no registered source contains that pair.
 */
package one.premier.features.toggler.features

import one.premier.features.toggler.Toggler

open class RemoteFeatureFlag internal constructor(
    val experimentName: String,
    key: String
) : AbstractFeature(key) {

    override fun value(): Any? =
        Toggler.sourceByKey(experimentName, key)?.value(experimentName, key)

    /**
     * The parameter shadows the property, so the given key is looked up under this flag's
     * experiment name.
     */
    fun value(key: String): Any? =
        Toggler.sourceByKey(experimentName, key)?.value(experimentName, key)

    override fun description(): String? =
        Toggler.sourceByKey(experimentName, key)?.description(key)

    override fun experimentId(): String? =
        Toggler.sourceByKey(experimentName, key)?.experimentId(experimentName, key)
}
