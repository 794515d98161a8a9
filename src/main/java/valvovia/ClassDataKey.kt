/*
 * ClassDataKey is a map or set key for class data that is identified by classId alone.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

class ClassDataKey(
    @JvmField val classId: ClassId,
    @JvmField val classData: ClassData?,
) {
    /**
     * Only classId is compared and hashed, so keys with the same classId but different or null
     * classData are equal and collide as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ClassDataKey) return false
        return classId == other.classId
    }

    override fun hashCode(): Int {
        return classId.hashCode()
    }
}
