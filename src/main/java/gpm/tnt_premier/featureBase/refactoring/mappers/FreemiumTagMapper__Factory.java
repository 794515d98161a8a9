/*
 * Supplies Toothpick with FreemiumTagMapper instances by resolving a ColorMapper from the
 * requesting scope and passing it to the constructor.
 */
package gpm.tnt_premier.featurebase.refactoring.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class FreemiumTagMapper__Factory implements Factory<FreemiumTagMapper> {

    @Override
    public FreemiumTagMapper createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // ColorMapper is itself requested from the scope, so building this mapper first resolves
        // ColorMapper's own dependencies; any failure there propagates before the constructor
        // runs.
        ColorMapper colorMapper = targetScope.getInstance(ColorMapper.class);
        return new FreemiumTagMapper(colorMapper);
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
