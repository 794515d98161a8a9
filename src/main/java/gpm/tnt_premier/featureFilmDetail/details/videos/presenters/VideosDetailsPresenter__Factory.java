/*
 * Builds a VideosDetailsPresenter from a Toothpick scope by resolving seven dependencies and
 * passing them to its constructor. Two of them are RouterWrapper instances told apart by binding
 * name: one bound under the LocalRouter qualifier and one bound with no name. The other five are
 * looked up by class alone.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.presenters;

import gpm.tnt_premier.domain.usecase.FilmsInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureFilmDetail.details.videos.mappers.VideosDetailsMapper;
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosDetailsParams;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VideosDetailsPresenter__Factory implements Factory<VideosDetailsPresenter> {

  @Override
  @SuppressWarnings("unchecked")
  public VideosDetailsPresenter createInstance(Scope scope_) {
    Scope scope = getTargetScope(scope_);
    // This is a named lookup, so the string must match the qualifier name that the RouterWrapper
    // binding was registered under.
    RouterWrapper localRouter = scope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");

    VideosDetailsParams params = scope.getInstance(VideosDetailsParams.class);
    FilmsInteractor interactor = scope.getInstance(FilmsInteractor.class);
    VideosDetailsMapper mapper = scope.getInstance(VideosDetailsMapper.class);
    ResourceManager resources = scope.getInstance(ResourceManager.class);
    ErrorHandler errorHandler = scope.getInstance(ErrorHandler.class);
    // This is an unnamed lookup of the same class, so it yields the default RouterWrapper binding
    // rather than the local one. The constructor receives it as its last argument.
    RouterWrapper videoPlayerRouter = scope.getInstance(RouterWrapper.class);
    VideosDetailsPresenter presenter = new VideosDetailsPresenter(localRouter
    , params, interactor, mapper, resources, errorHandler, videoPlayerRouter);

    return presenter;
  }

  @Override
  public  Scope getTargetScope(Scope scope) {
    
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
