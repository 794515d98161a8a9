/*
 * Supplies Toothpick with ColorMapper instances. It resolves AppResources from the requesting
 * scope and passes it to the constructor, and it reports neither a scope annotation nor a
 * per-scope singleton.
 */
package gpm.tnt_premier.featurebase.refactoring.mappers;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class ColorMapper__Factory implements Factory<ColorMapper> {

    @Override
    public ColorMapper createInstance(Scope scope) {
        // getTargetScope returns the caller's scope unchanged, so AppResources must be resolvable
        // from that scope.
        Scope targetScope = getTargetScope(scope);
        AppResources appResources = targetScope.getInstance(AppResources.class);
        return new ColorMapper(appResources);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
