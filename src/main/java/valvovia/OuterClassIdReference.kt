/*
 * Property reference for ClassId.outerClassId whose get casts the receiver to ClassId and returns
 * its outer class id.
 */
package valvovia

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.name.ClassId

class OuterClassIdReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ClassId).outerClassId
    }

    companion object {
        /**
         * Single shared instance; a receiver that is not a ClassId makes get throw
         * ClassCastException.
         */
        @JvmField
        val INSTANCE = OuterClassIdReference(
            ClassId::class.java,
            "outerClassId",
            "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;",
            0
        )
    }
}
