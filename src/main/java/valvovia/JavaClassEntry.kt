/*
 * Pairs a Name with an optional JavaClass; equals and hashCode use the name alone, so entries that
 * differ only in javaClass count as duplicates in hashed collections.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

class JavaClassEntry(
    val name: Name,
    val javaClass: JavaClass?
) {
    // Entries are equal by name only
    override fun equals(other: Any?): Boolean {
        if (other is JavaClassEntry && name == other.name) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
