/*
 * Predicate over java.lang.reflect.Member that returns isSynthetic, with one shared SYNTHETIC
 * instance in the companion.
 */
package valvovia

import java.lang.reflect.Member

class IsSyntheticMemberFunction : (Member) -> Boolean {
    override fun invoke(member: Member) = member.isSynthetic
    companion object { val SYNTHETIC = IsSyntheticMemberFunction() }
}
