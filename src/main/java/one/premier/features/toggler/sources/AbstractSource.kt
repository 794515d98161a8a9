package one.premier.features.toggler.sources

/**
 * A source of flags answered on the device itself, looked up by the flag key alone.
 */
abstract class AbstractSource {

    /**
     * Every flag this source holds, by its key.
     */
    abstract fun properties(): Map<String, Any?>

    abstract fun value(key: String): Any?

    abstract fun description(key: String): String?

    abstract fun experimentId(key: String): String?
}
