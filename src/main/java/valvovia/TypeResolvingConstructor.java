/*
 * Constructor wrapper that reports its generic types as seen from an owner TypeToken. Exception
 * and parameter types come from the wrapped constructor or the superclass and are handed to
 * resolvers obtained from the token before being returned. The return type goes through
 * resolveType.
 */
package valvovia;

import com.google.common.base.Joiner;
import com.google.common.reflect.TypeResolver;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

public final class TypeResolvingConstructor extends MemberInvokable {
    public final TypeToken token;

    public TypeResolvingConstructor(TypeToken typeToken, Constructor constructor) {
        this.token = typeToken;
        super(constructor, 0);
    }

    @Override
    public final Type[] getExceptionTypes() {
        TypeResolver typeResolver = this.token.w0();
        Constructor constructor = (Constructor) this.member;
        Type[] genericExceptionTypes = constructor.getGenericExceptionTypes();
        typeResolver.c(genericExceptionTypes);
        return genericExceptionTypes;
    }

    @Override
    public final Type[] getParameterTypes() {
        // Parameter types use the resolver from x0(), while exception and return types use the one
        // from w0().
        TypeResolver typeResolverX0 = this.token.x0();
        Type[] parameterTypes = super.getParameterTypes();
        typeResolverX0.c(parameterTypes);
        return parameterTypes;
    }

    @Override
    public final Type getReturnType() {
        return this.token.w0().resolveType(super.getReturnType());
    }

    @Override
    public final TypeToken getOwnerType() {
        return this.token;
    }

    @Override
    public final String toString() {
        // Renders the owner token followed by the parameter types in parentheses, separated by a
        // comma and a space.
        return this.token + "(" + Joiner.on(", ").join(getParameterTypes()) + ")";
    }
}
