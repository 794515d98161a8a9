/*
 * On each invoke, builds a Kotlin reflection SimpleType for the stored type parameter descriptor.
 * The type has empty attributes, the descriptor's type constructor, no type arguments and is not
 * nullable, and its member scope is supplied lazily.
 */
package valvovia;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class SimpleTypeSupplier implements Function0<SimpleType> {
    public final AbstractTypeParameterDescriptor descriptor;
    public final Name name;

    public SimpleTypeSupplier(AbstractTypeParameterDescriptor abstractTypeParameterDescriptor, Name name) {
        this.descriptor = abstractTypeParameterDescriptor;
        this.name = name;
    }

    @Override
    public final SimpleType invoke() {
        // A new type and a new LazyScopeAdapter are created on every call; nothing is cached
        // between calls.
        return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(TypeAttributes.Companion.getEmpty(), this.descriptor.getTypeConstructor(), Collections.emptyList(), false, new LazyScopeAdapter(new ExceptionLogMessage(this, 2)));
    }
}
