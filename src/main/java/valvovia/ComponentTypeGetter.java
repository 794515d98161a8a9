/*
 * Wraps Class.getComponentType as a one-argument Kotlin function reference, shared through
 * INSTANCE.
 */
package valvovia;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ComponentTypeGetter extends FunctionReferenceImpl implements Function1 {
    public static final ComponentTypeGetter INSTANCE = new ComponentTypeGetter(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    public ComponentTypeGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Class argument fails here with ClassCastException. A non-array class yields null,
        // while String[].class yields String.class.
        Class cls = (Class) obj;
        return cls.getComponentType();
    }
}
