/*
 * Exposes a constructor reference that wraps a Java reflection Constructor in a
 * ReflectJavaConstructor as a plain function value.
 */
package valvovia

import java.lang.reflect.Constructor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor

public class ConstructorFunctionReference {
    public companion object {
        public val CONSTRUCTOR_REF: (Constructor<*>) -> ReflectJavaConstructor =
            ::ReflectJavaConstructor
    }
}
