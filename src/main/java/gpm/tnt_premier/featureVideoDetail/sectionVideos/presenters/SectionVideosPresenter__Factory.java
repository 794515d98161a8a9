/*
 * Creates a SectionVideosPresenter through constructor injection. It resolves eight collaborators
 * from the scope: three interactors, the two section mappers, a router wrapper, a resource manager
 * and an error handler. All eight are passed to the constructor in a single call. The presenter
 * receives no member injection afterwards, so it holds only what this call provides.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class SectionVideosPresenter__Factory implements Factory<SectionVideosPresenter> {
  @Override public SectionVideosPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope it was given, so every lookup below runs against the
    // caller's scope.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.usecase.FilmsInteractor filmsInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.FilmsInteractor.class);
    gpm.tnt_premier.domain.usecase.FreemiumInteractor freemiumInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.FreemiumInteractor.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers.SectionVideosMapper sectionVideosMapper = targetScope.getInstance(gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers.SectionVideosMapper.class);
    gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers.FilmTypeTitleMapper filmTypeTitleMapper = targetScope.getInstance(gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers.FilmTypeTitleMapper.class);
    gpm.tnt_premier.navigation.RouterWrapper router = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.featureBase.error.ErrorHandler errorHandler = targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    // The constructor runs only after all eight lookups have completed. The arguments are
    // positional and must follow the constructor's parameter order.
    return new SectionVideosPresenter(filmsInteractor, freemiumInteractor, configInteractor, sectionVideosMapper, filmTypeTitleMapper, router, resourceManager, errorHandler);
  }

  /**
   * Both flags are false, so this factory does not keep a presenter per scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
