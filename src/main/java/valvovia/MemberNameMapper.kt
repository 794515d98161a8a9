/*
 * Maps a Name to the result of one of two lookups on a LazyJavaClassMemberScope: mode 0 calls q,
 * and any other mode calls r.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name

public class MemberNameMapper(private val scope: LazyJavaClassMemberScope, private val mode: Int) : (Name) -> Any? {
    public override operator fun invoke(name: Name): Any? = when (mode) {
        0 -> scope.q(name)
        else -> scope.r(name)
    }
}
