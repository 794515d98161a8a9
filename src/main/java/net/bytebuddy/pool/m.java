/*
 * Describes a method read from a class file without loading that class. The constructor takes the
 * raw descriptor, signature and token maps gathered for one method and keeps them in final fields.
 * It splits the descriptor once into return and parameter descriptors and turns exception internal
 * names into descriptors. Most accessors return the stored values as they are. The generic return,
 * exception and type-variable views are rebuilt on every call by passing the stored descriptors
 * and token maps, together with the declaring type's TypePool, to the resolution object g. The
 * receiver type depends on whether the method is static or a constructor and whether the declaring
 * type is generified.
 */
package net.bytebuddy.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.bytebuddy.description.annotation.AnnotationList;
import net.bytebuddy.description.annotation.AnnotationValue;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.method.ParameterList;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.description.type.TypeList;
import net.bytebuddy.jar.asm.Type;

public final class m extends MethodDescription.InDefinedShape.AbstractBase
{

    @Override
    public final TypeDescription getDeclaringType()
    {
        return this.w;
    }

    public m(
            TypePool.Default.LazyTypeDescription declaringType,
            String internalName,
            int modifiers,
            String methodDescriptor,
            String genericSignature,
            TypePool.Default.LazyTypeDescription.GenericTypeToken.Resolution.ForMethod resolution,
            String[] exceptionInternalName,
            Map typeVariableTokens,
            Map typeVariableBounds,
            Map returnTypeTokens,
            Map parameterTypeTokenMap,
            Map exceptionTypeTokens,
            Map receiverTypeTokens,
            List annotationTokens,
            Map parameterAnnotationTokenMap,
            List parameterTokens,
            AnnotationValue defaultValue)
    {
        super();
        this.w = declaringType;
        this.d = modifiers;
        this.c = internalName;
        Type methodType = Type.getMethodType(methodDescriptor);
        Type[] argumentType = methodType.getArgumentTypes();
        this.e = (methodType.getReturnType().getDescriptor());
        // Parameter descriptors are kept in declaration order, so index n of h lines up with index
        // n of t and u.
        this.h = new ArrayList<>(argumentType.length);
        int typeAsm = argumentType.length;
        int typeReadFlag = 0;
        while (typeReadFlag < typeAsm)
        {
            this.h.add(argumentType[typeReadFlag].getDescriptor());
            typeReadFlag++;
        }
        this.f = genericSignature;
        this.g = resolution;
        // A method with no throws clause arrives as null and gets the shared immutable empty list,
        // so nothing may be added to i afterwards.
        if (exceptionInternalName == null)
        {
            this.i = Collections.EMPTY_LIST;
        } else
        {
            this.i = new ArrayList<>(exceptionInternalName.length);
            int exceptionInternalNameCount = exceptionInternalName.length;
            for (typeReadFlag = 0; typeReadFlag < exceptionInternalNameCount; typeReadFlag++)
            {
                // An internal name such as java/io/IOException becomes the descriptor
                // Ljava/io/IOException;.
                this.i.add(Type.getObjectType(exceptionInternalName[typeReadFlag]).getDescriptor());
            }
        }
        this.j = typeVariableTokens;
        this.k = typeVariableBounds;
        this.l = returnTypeTokens;
        this.m = parameterTypeTokenMap;
        this.p = exceptionTypeTokens;
        this.q = receiverTypeTokens;
        this.r = annotationTokens;
        this.s = parameterAnnotationTokenMap;
        // Names and modifiers start as all-null arrays sized to the descriptor's argument count.
        // They are filled only when the parameter tokens match that count one for one. With two
        // tokens for three arguments, every entry stays null rather than being shifted onto the
        // wrong parameter.
        this.t = new String[argumentType.length];
        this.u = new Integer[argumentType.length];
        if (parameterTokens.size() == argumentType.length)
        {
            int i = 0;
            // The list is raw, so this cast is unchecked; any element that is not a ParameterToken
            // fails here with a ClassCastException.
            for (TypePool.Default.LazyTypeDescription.MethodToken.ParameterToken parameter : (List<TypePool.Default.LazyTypeDescription.MethodToken.ParameterToken>) parameterTokens)
            {
                this.t[i] = parameter.getName();
                this.u[i] = parameter.getModifiers();
                i++;
            }
        }
        this.v = defaultValue;
    }

    public final TypePool.Default.LazyTypeDescription w;
    public final String c;
    public final int d;
    public final String e;
    public final ArrayList h;
    public final String f;
    public final TypePool.Default.LazyTypeDescription.GenericTypeToken.Resolution.ForMethod g;
    public final List i;
    public final Map j;
    public final Map k;
    public final Map l;
    public final Map m;
    public final Map p;
    public final Map q;
    public final List r;
    public final Map s;
    /**
     * Parameter names and modifiers, indexed like h; an entry is null when no matching parameter
     * data was supplied.
     */
    public final String[] t;
    public final Integer[] u;
    public final AnnotationValue v;

    @Override
    public final AnnotationList getDeclaredAnnotations()
    {
        // Nothing is cached: each call passes the declaring type's pool and the raw annotation
        // tokens r to b_2.a.
        return b_2.a(this.w.d, this.r);
    }

    @Override
    public final AnnotationValue getDefaultValue()
    {
        return this.v;
    }

    @Override
    public final TypeList.Generic getExceptionTypes()
    {
        TypePool typePool = this.w.d;
        Map exceptionTypeTokens = this.p;
        // The erased descriptors in i go to g together with the generic tokens in p and this
        // method, and the list is rebuilt on every call.
        return this.g.resolveExceptionTypes(this.i, typePool, exceptionTypeTokens, this);
    }

    @Override
    public final String getGenericSignature()
    {
        return this.f;
    }

    @Override
    public final String getInternalName()
    {
        return this.c;
    }

    @Override
    public final int getModifiers()
    {
        return this.d;
    }

    @Override
    public final ParameterList getParameters()
    {
        // Each call wraps this method in a new k_2.
        return new k_2(this);
    }

    @Override
    public final TypeDescription.Generic getReceiverType()
    {

        // A static method has no receiver, so UNDEFINED is returned before any type is looked up.
        boolean isStatic = this.isStatic();
        if (isStatic)
        {
            return TypeDescription.Generic.UNDEFINED;
        }

        boolean isConstructor = this.isConstructor();
        TypePool.Default.LazyTypeDescription declaringType = this.w;
        // A constructor's receiver is the enclosing instance, not the type being built. A
        // top-level class falls back to its own type, while a nested class uses its outer type.
        if (isConstructor)
        {
            TypeDescription receiverOuterType = declaringType.getEnclosingType();
            if (receiverOuterType == null)
            {
                if (declaringType.isGenerified())
                {
                    return new l_2(this, declaringType);
                }
                return new TypePool$Default$LazyTypeDescription$LazyMethodDescription$LazyNonGenericReceiverType(this,
                        declaringType);
            }
            // The generic form of the outer type is used only when the declaring type is both
            // non-static and generified. A static nested class gets the non-generic form of the
            // outer type.
            if (!declaringType.isStatic() && declaringType.isGenerified())
            {
                return new l_2(this, receiverOuterType);
            }
            return new TypePool$Default$LazyTypeDescription$LazyMethodDescription$LazyNonGenericReceiverType(this,
                    receiverOuterType);
        }
        // An instance method's receiver is the declaring type itself; the non-generic variant is
        // given only this method.
        if (declaringType.isGenerified())
        {
            return new l_2(this, declaringType);
        }
        return new TypePool$Default$LazyTypeDescription$LazyMethodDescription$LazyNonGenericReceiverType(this);
    }

    @Override
    public final TypeDescription.Generic getReturnType()
    {
        TypePool typePool = this.w.d;
        Map returnTypeTokens = this.l;
        // The return descriptor e, such as V or Ljava/lang/String;, is resolved with the
        // return-type tokens l on every call.
        return this.g.resolveReturnType(this.e, typePool, returnTypeTokens, this);
    }

    @Override
    public final TypeList.Generic getTypeVariables()
    {
        TypePool typePool = this.w.d;
        Map typeVariableTokens = this.j;
        Map typeVariableBounds = this.k;
        // Unlike the other resolvers, this one takes the pool first and the method second,
        // followed by the variable tokens j and their bounds k.
        return this.g.resolveTypeVariables(typePool, this, typeVariableTokens, typeVariableBounds);
    }

}
