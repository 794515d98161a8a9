/*
 * Builds a SeasonsRequiredMapper for Toothpick with no dependencies.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SeasonsRequiredMapper__Factory implements Factory<SeasonsRequiredMapper> {

  @Override
  @SuppressWarnings("unchecked")
  public SeasonsRequiredMapper createInstance(Scope scope_) {
    // The constructor takes no arguments, so this method neither calls getTargetScope nor reads
    // the scope it is given.
    SeasonsRequiredMapper mapper = new SeasonsRequiredMapper(
    );

    return mapper;
  }

  @Override
  public  Scope getTargetScope(Scope scope) {
    
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False: there is no scope annotation, so the caller's scope would be used as given.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
