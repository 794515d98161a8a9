/*
 * Creates a SectionDetailsSeasonsPresenter purely by constructor injection. Eight dependencies are
 * resolved from the scope in order and passed by position, and no member injector runs afterwards.
 * Among them is FilmSeasonsParams, so the scope must be able to supply that value as well as the
 * interactors, mappers and UI helpers.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class SectionDetailsSeasonsPresenter__Factory implements Factory<SectionDetailsSeasonsPresenter> {
  @Override public SectionDetailsSeasonsPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    gpm.tnt_premier.domain.usecase.FilmsInteractor param1 = (gpm.tnt_premier.domain.usecase.FilmsInteractor) scope.getInstance(gpm.tnt_premier.domain.usecase.FilmsInteractor.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor param2 = (gpm.tnt_premier.domain.usecase.ConfigInteractor) scope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    // Taken from the caller's own scope, since getTargetScope does not switch scopes, so whichever
    // scope requests this presenter decides which FilmSeasonsParams it receives.
    gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams param3 = (gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams) scope.getInstance(gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams.class);
    gpm.tnt_premier.featureFilmDetail.sections.mappers.SeasonsMapper param4 = (gpm.tnt_premier.featureFilmDetail.sections.mappers.SeasonsMapper) scope.getInstance(gpm.tnt_premier.featureFilmDetail.sections.mappers.SeasonsMapper.class);
    gpm.tnt_premier.featureFilmDetail.main.mappers.FilmTypeTitleMapper param5 = (gpm.tnt_premier.featureFilmDetail.main.mappers.FilmTypeTitleMapper) scope.getInstance(gpm.tnt_premier.featureFilmDetail.main.mappers.FilmTypeTitleMapper.class);
    gpm.premier.component.ui.resources.ResourceManager param6 = (gpm.premier.component.ui.resources.ResourceManager) scope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.featureBase.error.ErrorHandler param7 = (gpm.tnt_premier.featureBase.error.ErrorHandler) scope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    gpm.tnt_premier.navigation.RouterWrapper param8 = (gpm.tnt_premier.navigation.RouterWrapper) scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // All eight types are distinct, so an argument placed in the wrong position fails to compile
    // rather than passing the wrong dependency.
    SectionDetailsSeasonsPresenter sectionDetailsSeasonsPresenter = new SectionDetailsSeasonsPresenter(param1, param2, param3, param4, param5, param6, param7, param8);
    // Returned with no further injection step, so this factory gives the presenter no
    // field-injected values.
    return sectionDetailsSeasonsPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
