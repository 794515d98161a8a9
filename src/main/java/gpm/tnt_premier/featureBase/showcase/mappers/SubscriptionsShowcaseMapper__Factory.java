/*
 * Supplies Toothpick with SubscriptionsShowcaseMapper instances. It resolves the two style mappers
 * and AppResources from the requesting scope and hands them to the constructor. Unlike the
 * ShowcaseMapper factory, it takes no FreemiumTagMapper, and AppResources comes last in the
 * argument list.
 */
package gpm.tnt_premier.featurebase.showcase.mappers;

import gpm.tnt_premier.featurebase.mappers.StyleRatioMapper;
import gpm.tnt_premier.featurebase.mappers.StyleSizeMapper;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class SubscriptionsShowcaseMapper__Factory implements Factory<SubscriptionsShowcaseMapper> {

    @Override
    public SubscriptionsShowcaseMapper createInstance(Scope scope) {
        // All three lookups use the caller's own scope, so each type must be bound or
        // constructible there.
        Scope targetScope = getTargetScope(scope);
        StyleRatioMapper styleMapper = targetScope.getInstance(StyleRatioMapper.class);
        StyleSizeMapper styleSizeMapper = targetScope.getInstance(StyleSizeMapper.class);
        AppResources appResources = targetScope.getInstance(AppResources.class);
        return new SubscriptionsShowcaseMapper(styleMapper, styleSizeMapper, appResources);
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
