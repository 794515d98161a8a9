/*
 * Lets Toothpick build LikesController by resolving six collaborators from the scope it is handed
 * and passing them to the constructor in parameter order. LikesMapper is itself built by its own
 * factory, which in turn pulls LikesCountMapper and ResourceManager, so resolving this controller
 * reaches those mappers too.
 */
package gpm.tnt_premier.featurelikes.presenters;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.LikesInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featurelikes.mappers.LikesMapper;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class LikesController__Factory implements Factory<LikesController> {
  @Override
  public LikesController createInstance(Scope scope) {
    // All six lookups use this scope; if any type cannot be supplied, getInstance fails and no
    // controller is created.
    Scope targetScope = getTargetScope(scope);
    LikesInteractor likesInteractor = targetScope.getInstance(LikesInteractor.class);
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    LikesMapper likesMapper = targetScope.getInstance(LikesMapper.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    LikesController likesController = new LikesController(likesInteractor, routerWrapper, authInteractor, configInteractor, likesMapper, errorHandler);
    return likesController;
  }
  @Override
  public Scope getTargetScope(Scope scope) {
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
