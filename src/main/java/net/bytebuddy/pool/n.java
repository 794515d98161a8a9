/*
 * Describes a package by its name within a TypePool. Its annotations are looked up from the
 * package's package-info type in that pool each time they are requested.
 */
package net.bytebuddy.pool;

import net.bytebuddy.description.annotation.AnnotationList;
import net.bytebuddy.description.type.PackageDescription;
import net.bytebuddy.description.type.TypeDescription;

public final class n extends PackageDescription.AbstractBase
{
    @Override
    public final AnnotationList getDeclaredAnnotations()
    {
        // For package a.b the lookup name is a.b.package-info. A package without that type yields
        // an empty list instead of failing.
        String packageInfoName = this.c + ".package-info";
        TypePool.Resolution packageInfoResolution = this.b.describe(packageInfoName);
        if (!packageInfoResolution.isResolved())
        {
            return new AnnotationList.Empty();
        }
        TypeDescription packageInfoType = packageInfoResolution.resolve();
        return packageInfoType.getDeclaredAnnotations();
    }

    @Override
    public final String getName()
    {
        return this.c;
    }

    public n(TypePool typePool, String packageName)
    {
        super();
        this.b = typePool;
        this.c = packageName;
    }

    public final TypePool b;

    public final String c;
}
