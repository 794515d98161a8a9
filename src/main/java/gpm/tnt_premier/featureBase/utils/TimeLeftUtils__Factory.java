/*
 * Supplies Toothpick with TimeLeftUtils instances by resolving AppResources from the requesting
 * scope and passing it to the constructor, with no scope or singleton annotation reported.
 */
package gpm.tnt_premier.featurebase.utils;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class TimeLeftUtils__Factory implements Factory<TimeLeftUtils> {

    @Override
    public TimeLeftUtils createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // If AppResources cannot be obtained, the exception from getInstance propagates and no
        // TimeLeftUtils is created.
        AppResources appResources = targetScope.getInstance(AppResources.class);
        return new TimeLeftUtils(appResources);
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
