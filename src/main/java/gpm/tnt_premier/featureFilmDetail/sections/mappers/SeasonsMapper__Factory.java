/*
 * Builds a SeasonsMapper from one ResourceManager looked up in the caller's scope. No member
 * injector runs, so the constructor argument is everything this factory supplies.
 */
package gpm.tnt_premier.featureFilmDetail.sections.mappers;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SeasonsMapper__Factory
    implements Factory<SeasonsMapper>
{

  @Override
  public SeasonsMapper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ResourceManager ru_mts_kion_systemdata_resources_ResourceManager = scope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    SeasonsMapper seasonsMapper = new SeasonsMapper(ru_mts_kion_systemdata_resources_ResourceManager);
    return seasonsMapper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so nothing here makes the mapper a shared single instance of the
    // scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
