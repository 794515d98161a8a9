/*
 * Value-equal pair of a class identifier and a list of type-parameter counts.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class ClassRequest(
    val classId: ClassId,
    val typeParametersCount: List<Int>,
)
