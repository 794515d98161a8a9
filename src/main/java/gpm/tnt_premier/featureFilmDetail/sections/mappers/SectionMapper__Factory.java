/*
 * Builds a SectionMapper from one FreemiumMapper looked up in the caller's scope. No member
 * injector runs, so the constructor argument is the mapper's only injected dependency.
 */
package gpm.tnt_premier.featureFilmDetail.sections.mappers;

import gpm.tnt_premier.featureBase.mappers.FreemiumMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class SectionMapper__Factory
    implements Factory<SectionMapper>
{

  @Override
  public SectionMapper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FreemiumMapper ru_mts_kion_featureBase_mappers_FreemiumMapper = scope.getInstance(gpm.tnt_premier.featureBase.mappers.FreemiumMapper.class);
    SectionMapper sectionMapper = new SectionMapper(ru_mts_kion_featureBase_mappers_FreemiumMapper);
    return sectionMapper;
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
