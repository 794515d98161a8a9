/*
 * Builds a FilmMapper from a Toothpick scope. createInstance resolves the target scope and looks
 * up four collaborators by class: ResourceManager, FilmCommonMapper, FilmTypeMapper and
 * SeasonsRequiredMapper. It then passes them to the constructor in that order.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers;

import gpm.tnt_premier.featureBase.mappers.FilmCommonMapper;
import gpm.tnt_premier.featureBase.mappers.FilmTypeMapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FilmMapper__Factory implements Factory<FilmMapper> {

  @Override
  @SuppressWarnings("unchecked")
  public FilmMapper createInstance(Scope scope_) {
    Scope scope = getTargetScope(scope_);
    ResourceManager resourceManager = scope.getInstance(ResourceManager.class);

    FilmCommonMapper filmCommonMapper = scope.getInstance(FilmCommonMapper.class);

    FilmTypeMapper filmTypeMapper = scope.getInstance(FilmTypeMapper.class);

    // SeasonsRequiredMapper is in this package and has its own factory, which builds it with a
    // no-argument constructor.
    SeasonsRequiredMapper seasonsRequiredMapper = scope.getInstance(SeasonsRequiredMapper.class);
    // The argument order must match the constructor's parameters. Reordering the lookups above is
    // harmless, but reordering these arguments is not.
    FilmMapper mapper = new FilmMapper(resourceManager, filmCommonMapper,
        filmTypeMapper, seasonsRequiredMapper
    );

    return mapper;
  }

  @Override
  public  Scope getTargetScope(Scope scope) {
    
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False: there is no scope annotation, so the caller's scope is used as given.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
