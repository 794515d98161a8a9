/*
 * Builds a FilmFreemiumMapper from a Toothpick scope. createInstance resolves the target scope,
 * looks up ColorMapper and FreemiumFilmChecker by class, and passes them to the constructor in
 * that order.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers;

import gpm.tnt_premier.domain.entity.FreemiumFilmChecker;
import gpm.tnt_premier.featureBase.mappers.ColorMapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FilmFreemiumMapper__Factory implements Factory<FilmFreemiumMapper> {

  @Override
  @SuppressWarnings("unchecked")
  public FilmFreemiumMapper createInstance(Scope scope_) {
    Scope scope = getTargetScope(scope_);
    ColorMapper colorMapper = scope.getInstance(ColorMapper.class);

    FreemiumFilmChecker freemiumChecker = scope.getInstance(FreemiumFilmChecker.class);
    // The argument order must match the constructor's parameters. Neither lookup depends on the
    // other.
    FilmFreemiumMapper mapper = new FilmFreemiumMapper(colorMapper, freemiumChecker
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
