/*
 * Reflective property reference to ClassId.outerClassId, shared through INSTANCE.
 */
package valvovia

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.name.ClassId

class OuterClassIdReference2(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        // A receiver that is not a ClassId throws ClassCastException, and the value is read from
        // the property on every call.
        return (receiver as ClassId).outerClassId
    }

    companion object {
        @JvmField
        val INSTANCE = OuterClassIdReference2(
            ClassId::class.java,
            "outerClassId",
            "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;",
            0
        )
    }
}
