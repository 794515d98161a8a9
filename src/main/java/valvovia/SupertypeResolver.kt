/*
 * A function object whose id picks its job. Id 0 runs loop checks on owner's supertypes and
 * creates id 1 and id 2 instances to act as the loop reporters.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Mode 0 resolves the supertypes of [owner] without loops; modes 1 and 2 report
 * supertype and scope loops found on the way.
 */
class SupertypeResolver(
    private val owner: AbstractTypeConstructor,
    private val id: Int,
) : (Any) -> Unit {
    override fun invoke(args: Any) {
        when (id) {
            0 -> {
                // Mode 0 reads the starting supertypes from args.a and writes the final list to
                // args.b; an argument of any other type throws ClassCastException.
                args as X3
                with(owner) {
                    var result =
                        supertypeLoopChecker
                            .findLoopsInSupertypesAndDisconnect(
                                this,
                                args.a,
                                SupertypeNeighbours(this, 28),
                                SupertypeResolver(this, 1),
                            )
                    // If loop removal leaves nothing, a non-null defaultSupertypeIfEmpty becomes
                    // the single supertype.
                    if (result.isEmpty()) {
                        defaultSupertypeIfEmpty()?.let {
                            result = listOf(it)
                        }
                    }
                    // This second check runs on the cleaned list, and its returned list is not
                    // used.
                    if (shouldReportCyclicScopeWithCompanionWarning) {
                        supertypeLoopChecker
                            .findLoopsInSupertypesAndDisconnect(
                                this,
                                result,
                                SupertypeNeighbours(this, 29),
                                SupertypeResolver(this, 2),
                            )
                    }
                    // A List is passed as it is; any other collection is copied into a list first.
                    args.b =
                        processSupertypesWithoutCycles(result as? List<KotlinType> ?: result.toList())
                }
            }
            1 -> {
                owner.reportSupertypeLoopError(args as KotlinType)
            }
            else -> {
                owner.reportScopesLoopError(args as KotlinType)
            }
        }
    }
}
