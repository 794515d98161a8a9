/*
 * Gives a reusable property reference to KClass.superclasses from kotlin.reflect.full, exposed as
 * the shared INSTANCE.
 */
package valvovia

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KClass
import kotlin.reflect.full.superclasses

class SuperclassesReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * The receiver must be a KClass; any other value throws ClassCastException, and the result
     * lists direct superclasses and interfaces only.
     */
    override fun get(receiver: Any?): Any? = (receiver as KClass<*>).superclasses

    companion object {
        // The owner is the file facade of kotlin.reflect.full, which has no class literal
        @JvmField
        val INSTANCE = SuperclassesReference(
            Class.forName("kotlin.reflect.full.KClasses"),
            "superclasses",
            "getSuperclasses(Lkotlin/reflect/KClass;)Ljava/util/List;",
            1
        )
    }
}
