/*
 * A function object that wraps each given Method in a new ReflectJavaMethod, usable as (Method) ->
 * ReflectJavaMethod.
 */
package valvovia

import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod

object ReflectJavaMethodConstructorRef : (Method) -> ReflectJavaMethod {
    override fun invoke(p1: Method): ReflectJavaMethod {
        return ReflectJavaMethod(p1);
    }
}
