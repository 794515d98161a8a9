/*
 * Creates an EpisodesDetailsPresenter for Toothpick in two stages. First it resolves fourteen
 * dependencies from the scope and passes them to the constructor, then it hands the new presenter
 * to the member injector, which sets accountManager. The scope passed in is used unchanged, so
 * each dependency is resolved from the caller's scope or its parents. Both annotation flags report
 * false, so the factory declares no scope of its own.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EpisodesDetailsPresenter__Factory implements Factory<EpisodesDetailsPresenter> {
  /**
   * Runs after construction, so accountManager is still unset while the constructor executes.
   */
  public MemberInjector<EpisodesDetailsPresenter> memberInjector = new EpisodesDetailsPresenter__MemberInjector();

  @Override public EpisodesDetailsPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The lookups run in this fixed order before anything is built. If any of them throws, no
    // presenter is created and the member injector never runs.
    gpm.tnt_premier.domain.usecase.FilmsInteractor param1 = (gpm.tnt_premier.domain.usecase.FilmsInteractor) scope.getInstance(gpm.tnt_premier.domain.usecase.FilmsInteractor.class);
    gpm.tnt_premier.featureFilmDetail.details.videos.mappers.VideosDetailsMapper param2 = (gpm.tnt_premier.featureFilmDetail.details.videos.mappers.VideosDetailsMapper) scope.getInstance(gpm.tnt_premier.featureFilmDetail.details.videos.mappers.VideosDetailsMapper.class);
    gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper param3 = (gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper) scope.getInstance(gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor param4 = (gpm.tnt_premier.domain.usecase.ConfigInteractor) scope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor param5 = (gpm.tnt_premier.domain.usecase.AuthInteractor) scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.domain.usecase.FreemiumInteractor param6 = (gpm.tnt_premier.domain.usecase.FreemiumInteractor) scope.getInstance(gpm.tnt_premier.domain.usecase.FreemiumInteractor.class);
    gpm.tnt_premier.domain.usecase.DownloadInteractor param7 = (gpm.tnt_premier.domain.usecase.DownloadInteractor) scope.getInstance(gpm.tnt_premier.domain.usecase.DownloadInteractor.class);
    gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper param8 = (gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper) scope.getInstance(gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper.class);
    gpm.tnt_premier.featureFilmDetail.main.mappers.FilmMapper param9 = (gpm.tnt_premier.featureFilmDetail.main.mappers.FilmMapper) scope.getInstance(gpm.tnt_premier.featureFilmDetail.main.mappers.FilmMapper.class);
    gpm.tnt_premier.domain.usecase.SettingsInteractor param10 = (gpm.tnt_premier.domain.usecase.SettingsInteractor) scope.getInstance(gpm.tnt_premier.domain.usecase.SettingsInteractor.class);
    gpm.tnt_premier.auth.CredentialHolder param11 = (gpm.tnt_premier.auth.CredentialHolder) scope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.premier.component.ui.resources.ResourceManager param12 = (gpm.premier.component.ui.resources.ResourceManager) scope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.featureBase.error.ErrorHandler param13 = (gpm.tnt_premier.featureBase.error.ErrorHandler) scope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    gpm.tnt_premier.navigation.RouterWrapper param14 = (gpm.tnt_premier.navigation.RouterWrapper) scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // Arguments are positional. Because all fourteen types differ, putting them in the wrong order
    // fails to compile instead of passing the wrong object.
    EpisodesDetailsPresenter episodesDetailsPresenter = new EpisodesDetailsPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14);
    // This is the step that sets accountManager, so the presenter is complete only once it
    // returns.
    memberInjector.inject(episodesDetailsPresenter, scope);
    return episodesDetailsPresenter;
  }

  /**
   * Returns the scope unchanged, meaning resolution is not redirected to any other scope.
   */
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
