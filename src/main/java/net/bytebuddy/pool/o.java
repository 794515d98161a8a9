/*
 * Describes a record component of a type read through a TypePool. The constructor stores the name,
 * erased descriptor, generic signature, resolution strategy and two sets of annotation data, and
 * the getters return them. The component type is resolved on every call by passing the descriptor,
 * the declaring type's pool and the map f to e. The list g is resolved through b_2.a.
 */
package net.bytebuddy.pool;

import java.util.List;
import java.util.Map;

import net.bytebuddy.description.annotation.AnnotationList;
import net.bytebuddy.description.type.RecordComponentDescription;
import net.bytebuddy.description.type.TypeDescription;

public final class o extends RecordComponentDescription.InDefinedShape.AbstractBase
{
    @Override
    public final TypeDescription getDeclaringType()
    {
        return this.h;
    }
    public o(TypePool.Default.LazyTypeDescription declaringType, String name, String descriptor, String genericSignature, TypePool.Default.LazyTypeDescription.GenericTypeToken.Resolution.ForRecordComponent resolution, Map annotationTokens, List annotations)
    {
        super();
        this.h = declaringType;
        this.b = name;
        this.c = descriptor;
        this.d = genericSignature;
        this.e = resolution;
        this.f = annotationTokens;
        this.g = annotations;
    }
    public final TypePool.Default.LazyTypeDescription h;
    public final String b;
    public final String c;
    public final String d;
    public final TypePool.Default.LazyTypeDescription.GenericTypeToken.Resolution.ForRecordComponent e;
    public final Map f;
    public final List g;
    @Override
    public final String getActualName()
    {
        return this.b;
    }
    @Override
    public final AnnotationList getDeclaredAnnotations()
    {
        // Only the constructor's last argument, g, feeds this list; the map f is used only by
        // getType.
        return b_2.a(h.d, g);
    }
    @Override
    public final String getGenericSignature()
    {
        return this.d;
    }
    @Override
    public final TypeDescription.Generic getType()
    {
        TypePool typePool = h.d;
        Map annotationTokens = this.f;
        // The erased descriptor c is always passed in, whether or not a generic signature d
        // exists.
        return this.e.resolveRecordType(this.c, typePool, annotationTokens, this);
    }
}
