/*
 * Creates a DownloadsDetailsPresenter for Toothpick from a config interactor, two mappers and two
 * routers, all resolved in the caller's scope. It needs both the shared DownloadsMapper and the
 * details-specific DownloadsDetailsMapper. The scope must therefore be able to supply each of
 * them.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadsDetailsPresenter__Factory implements Factory<DownloadsDetailsPresenter> {

  @SuppressWarnings("unchecked")
  @Override public DownloadsDetailsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.featureDownloads.downloads.common.mappers.DownloadsMapper downloadsMapper = targetScope.getInstance(gpm.tnt_premier.featureDownloads.downloads.common.mappers.DownloadsMapper.class);
    gpm.tnt_premier.featureDownloads.downloads.details.mappers.DownloadsDetailsMapper downloadsDetailsMapper = targetScope.getInstance(gpm.tnt_premier.featureDownloads.downloads.details.mappers.DownloadsDetailsMapper.class);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // Resolved by name as the local router, which is distinct from the unnamed RouterWrapper
    // fetched just above.
    gpm.tnt_premier.navigation.RouterWrapper localRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    // Both routers share one type, so only their order here, unnamed then local, tells them apart
    // in the constructor; swapping them would still compile.
    return new DownloadsDetailsPresenter(configInteractor
       , downloadsMapper
       , downloadsDetailsMapper
       , routerWrapper
       , localRouter
    );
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
