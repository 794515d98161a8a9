/*
 * Supplies Toothpick with ShowcaseMapper instances. It resolves four collaborators from the
 * requesting scope, one after another, and passes them straight into the constructor. No scope
 * annotation or per-scope singleton is reported, so the factory asks Toothpick for no caching of
 * its own.
 */
package gpm.tnt_premier.featurebase.showcase.mappers;

import gpm.tnt_premier.featurebase.mappers.StyleRatioMapper;
import gpm.tnt_premier.featurebase.mappers.StyleSizeMapper;
import gpm.tnt_premier.featurebase.refactoring.mappers.FreemiumTagMapper;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class ShowcaseMapper__Factory implements Factory<ShowcaseMapper> {

    @Override
    public ShowcaseMapper createInstance(Scope scope) {
        // Lookups run in constructor-parameter order, and each is separate; if any getInstance
        // call throws, the later lookups and the constructor are skipped.
        Scope targetScope = getTargetScope(scope);
        AppResources appResources = targetScope.getInstance(AppResources.class);
        StyleRatioMapper styleMapper = targetScope.getInstance(StyleRatioMapper.class);
        StyleSizeMapper styleSizeMapper = targetScope.getInstance(StyleSizeMapper.class);
        FreemiumTagMapper freemiumTagMapper = targetScope.getInstance(FreemiumTagMapper.class);
        // The argument order must match the constructor signature exactly, because
        // StyleRatioMapper and StyleSizeMapper are distinct types and reordering would fail to
        // compile rather than swap silently.
        return new ShowcaseMapper(appResources, styleMapper, styleSizeMapper, freemiumTagMapper);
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
