/*
 * Holds all supertypes plus a mutable supertypes list initialised to one loop-in-supertypes error
 * type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class Supertypes(val allSupertypes: Collection<KotlinType>) {
    var supertypes = listOf<KotlinType>(ErrorUtils.errorTypeForLoopInSupertypes)
}
