/*
 * Creates an AddDownloadPresenter through Toothpick by resolving ten collaborators and passing
 * them to its constructor. They are interactors for video media, auth, config and age
 * confirmation, plus a schedulers provider, a router, the add-download parameters, an age-confirm
 * mapper, an error handler and a resource manager. Every lookup goes to the scope returned by
 * getTargetScope, which is the caller's own scope. Each dependency therefore has to be reachable
 * from that scope or its parents.
 */
package gpm.tnt_premier.featureDownloads.add.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class AddDownloadPresenter__Factory implements Factory<AddDownloadPresenter> {

  @SuppressWarnings("unchecked")
  @Override public AddDownloadPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.usecase.VideoMediaInteractor videoMediaInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.VideoMediaInteractor.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.domain.usecase.AgeConfirmInteractor ageConfirmInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AgeConfirmInteractor.class);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // AddDownloadParams is fetched like any other dependency, so the scope must already hold a
    // binding for the parameters of this particular download before the presenter is requested.
    gpm.tnt_premier.featureDownloads.add.models.AddDownloadParams addDownloadParams = targetScope.getInstance(gpm.tnt_premier.featureDownloads.add.models.AddDownloadParams.class);
    gpm.tnt_premier.featureBase.mappers.AgeConfirmMapper ageConfirmMapper = targetScope.getInstance(gpm.tnt_premier.featureBase.mappers.AgeConfirmMapper.class);
    gpm.tnt_premier.featureBase.error.ErrorHandler errorHandler = targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new AddDownloadPresenter(videoMediaInteractor
       , authInteractor
       , configInteractor
       , ageConfirmInteractor
       , schedulersProvider
       , routerWrapper
       , addDownloadParams
       , ageConfirmMapper
       , errorHandler
       , resourceManager
    );
  }

  /**
   * The caller's scope is used unchanged, so the presenter lives wherever it is requested rather
   * than in a fixed parent scope.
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
