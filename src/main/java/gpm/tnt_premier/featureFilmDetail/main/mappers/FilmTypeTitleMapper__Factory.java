/*
 * Builds a FilmTypeTitleMapper from a Toothpick scope. createInstance resolves the target scope,
 * looks up ResourceManager and FilmTypeMapper by class, and passes them to the constructor in that
 * order.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers;

import gpm.tnt_premier.featureBase.mappers.FilmTypeMapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FilmTypeTitleMapper__Factory implements Factory<FilmTypeTitleMapper> {

  @Override
  @SuppressWarnings("unchecked")
  public FilmTypeTitleMapper createInstance(Scope scope_) {
    Scope scope = getTargetScope(scope_);
    ResourceManager resourceManager = scope.getInstance(ResourceManager.class);

    FilmTypeMapper filmTypeMapper = scope.getInstance(FilmTypeMapper.class);
    // The argument order must match the constructor's parameters. Neither lookup depends on the
    // other.
    FilmTypeTitleMapper mapper = new FilmTypeTitleMapper(resourceManager, filmTypeMapper
    );

    return mapper;
  }

  @Override
  public  Scope getTargetScope(Scope scope) {
    
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False: there is no scope annotation, so getTargetScope returns the caller's scope unchanged.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
