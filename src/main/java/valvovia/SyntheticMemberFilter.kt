/*
 * Tests whether a reflective member is synthetic, for use as a filter predicate.
 */
package valvovia

import java.lang.reflect.Member

class SyntheticMemberFilter : Function1<Member, Boolean> {
    override fun invoke(member: Member): Boolean = member.isSynthetic

    companion object {
        /**
         * This shared instance avoids creating a filter each time one is needed.
         */
        val syntheticFilter = SyntheticMemberFilter()
    }
}
