package one.premier.features.toggler.sources

import one.premier.features.toggler.objects.Config
import one.premier.features.toggler.objects.Property

/**
 * A source of flags fetched from a server. The config in force holds each property under
 * key(experimentName, key); a fetched config takes effect only when applyConfig() is called.
 */
abstract class AbstractRemoteSource {

    @Volatile
    private var config: Config? = null

    /**
     * Fetches the config from the server again.
     */
    abstract fun reloadConfig()

    /**
     * The last fetched config, or null when none has been fetched yet.
     */
    protected abstract fun loadConfig(): Config?

    /**
     * Puts the last fetched config in force.
     */
    open fun applyConfig() {
        config = loadConfig()
    }

    fun createConfig(timestamp: Long, properties: Map<String, Property>): Config =
        Config(timestamp, properties)

    fun key(experimentName: String, key: String): String = "$experimentName$KEY_SEPARATOR$key"

    fun properties(): Map<String, Property> = config?.properties.orEmpty()

    fun property(key: String): Property? = properties()[key]

    /**
     * Each experiment of the config in force, as a pair of its name and variant id.
     */
    fun experiments(): Set<Pair<String, String>> =
        properties().values.mapTo(mutableSetOf()) { it.experimentName to it.variantId }

    /**
     * With a null experiment name, a property of any experiment matches the key.
     */
    fun contains(experimentName: String?, key: String): Boolean = find(experimentName, key) != null

    fun value(experimentName: String?, key: String): Any? = find(experimentName, key)?.value

    fun description(key: String): String? = find(null, key)?.description

    fun experimentId(experimentName: String?, key: String): String? = find(experimentName, key)?.experimentId

    private fun find(experimentName: String?, key: String): Property? =
        if (experimentName != null) property(key(experimentName, key))
        else properties().values.firstOrNull { it.key == key }

    private companion object {
        const val KEY_SEPARATOR = "::"
    }
}
