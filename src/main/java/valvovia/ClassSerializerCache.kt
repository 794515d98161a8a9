package valvovia

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.SerializerCache

/**
 * Looks up entries by the Java class of the key.
 */
class ClassSerializerCache(
    private val compute: (KClass<*>) -> KSerializer<*>?,
) : SerializerCache {
    private val cache = ClassValueStore()

    // Uses the cached entry when present, otherwise computes and stores a new one.
    override fun get(key: KClass<*>): KSerializer<*>? = cache[key.java].let { references ->
        (references.cached.get() ?: references.getOrCreate { SerializerHolder(compute(key)) }).serializer
    }

    /**
     * Reads the cached entry only and never calls compute.
     */
    override fun isStored(key: KClass<*>): Boolean = cache[key.java].cached.get() != null
}
