/*
 * A function object that builds a new Z10 on each call from the stored class descriptor and the
 * given type refiner.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class DeserializedClassRefinerFunction(private val receiver: DeserializedClassDescriptor) : (KotlinTypeRefiner) -> Z10 {
    override fun invoke(kotlinTypeRefiner: KotlinTypeRefiner): Z10 {
        return Z10(receiver, kotlinTypeRefiner)
    }
}
