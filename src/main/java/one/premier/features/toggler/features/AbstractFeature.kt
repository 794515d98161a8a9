/*
 * Base for flags, with a fixed key and subclass-resolved value, description and experiment id.
 */
package one.premier.features.toggler.features

abstract class AbstractFeature(val key: String) {
    abstract fun value(): Any?
    abstract fun description(): String?
    abstract fun experimentId(): String?
}
