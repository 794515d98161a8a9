/*
 * Wraps a KType, passing every property straight through to it while redefining equality and
 * hashing.
 */
package valvovia

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

internal class KTypeWrapper(private val origin: KType) : KType {
    override val arguments: List<KTypeProjection>
        get() = origin.arguments

    override val classifier: KClassifier?
        get() = origin.classifier

    override val isMarkedNullable: Boolean
        get() = origin.isMarkedNullable

    override val annotations: List<Annotation>
        get() = origin.annotations

    /**
     * Equal only to another KTypeWrapper whose wrapped type equals this one and whose classifier
     * is a KClass with the same Java class; a bare KType, or a type whose classifier is not a
     * KClass, never compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        val current = (other as? KTypeWrapper)?.origin
        if (origin != current) return false

        val ownClass = origin.classifier as? KClass<*>
        val otherClass = (other as? KType)?.classifier as? KClass<*>

        return if (ownClass != null && otherClass != null) ownClass.java == otherClass.java else false
    }

    /**
     * Hashing the wrapped type keeps equal wrappers on equal hashes, since equality requires equal
     * origins.
     */
    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun toString(): String {
        return "KTypeWrapper: $origin"
    }
}
