/*
 * Supplies Toothpick with AppInfoMapper instances by resolving AppResources from the requesting
 * scope and passing it to the constructor.
 */
package gpm.tnt_premier.featuremy.featureappinfo.mapper;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class AppInfoMapper__Factory implements Factory<AppInfoMapper> {

    @Override
    public AppInfoMapper createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The local variable is named resources, which does not clash with the imported class
        // name.
        AppResources resources = targetScope.getInstance(AppResources.class);
        return new AppInfoMapper(resources);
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
