/*
 * Singly linked list of Kotlin types; next is null at the end.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeChain(
    val type: KotlinType,
    val next: TypeChain?,
)
