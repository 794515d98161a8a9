/*
 * Combines two type-checker callbacks from Kotlin reflection into one Function1, chosen by mode.
 * Four captured values are cast to whatever that mode needs. Mode 0 takes a fork-point context and
 * forks one SubtypeForkTask per start type, each sharing the same state, context and fourth value.
 * Any other mode takes a KotlinTypeRefiner and looks the descriptor's ClassId up across module
 * dependencies. It returns the first component of the pair from the RawSubstitution call only when
 * a different descriptor comes back.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

internal class TypeCheckerLambda(
    private val mode: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val starts = primary as Collection<RigidTypeMarker>
                val state = secondary as TypeCheckerState
                val context = tertiary as TypeSystemContext
                val descriptor = quaternary as RigidTypeMarker
                // A wrong mode for the captured values fails here or on an earlier cast with
                // ClassCastException.
                val forkContext = p1 as TypeCheckerState.ForkPointContext
                // With an empty start collection nothing is forked, and Unit is still returned.
                for (start in starts) {
                    forkContext.fork(SubtypeForkTask(state, context, start, descriptor))
                }
                return Unit
            }

            else -> {
                val descriptor = primary as ClassDescriptor
                val substitution = secondary as RawSubstitution
                val simpleType = tertiary as SimpleType
                val attr = quaternary as JavaTypeAttributes
                val refiner = p1 as KotlinTypeRefiner
                // A missing ClassId or a failed lookup both yield null.
                val classId = descriptor.classId ?: return null
                val refined = refiner.findClassAcrossModuleDependencies(classId)
                    ?: return null
                // Descriptors are compared with equals. Getting back the same descriptor also
                // yields null, so only a differing class leads to the substitution call.
                if (refined != descriptor) {
                    // Only the pair's first component is returned; the second is dropped.
                    return substitution.a(simpleType, refined, attr).first
                }
                return null
            }
        }
    }
}
