package one.premier.base.storage.datalayer

import kotlin.reflect.KClass

/**
 * A data layer api to read and write to a shared preferences-like storage.
 */
interface IStorageAccessor {
    /**
     * Get the object from the storage by its [key], or null.
     */
    operator fun <T : Any> get(key: String, clazz: KClass<T>): T?

    /**
     * Put an object to the storage by its [key].
     */
    fun <T> put(key: String, value: T): Boolean

    /**
     * Remove the object from the storage.
     */
    fun remove(key: String) {}

    /**
     * Remove all objects from the storage.
     */
    fun clear() {}
}
