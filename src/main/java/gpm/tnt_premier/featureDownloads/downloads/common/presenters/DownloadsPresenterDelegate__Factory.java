/*
 * Assembles a DownloadsPresenterDelegate for Toothpick from six dependencies resolved in the
 * requesting scope. They are two routers, an error handler, a resource manager, a downloads
 * interactor and a DownloadsMapper. The mapper is itself resolved from the scope rather than
 * created here.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadsPresenterDelegate__Factory implements Factory<DownloadsPresenterDelegate> {

  @SuppressWarnings("unchecked")
  @Override public DownloadsPresenterDelegate createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // Same RouterWrapper type as the line above but looked up under the name
    // "gpm.tnt_premier.common.di.LocalRouter", so the scope can hand out two different routers.
    // The named binding must exist separately from the unnamed one.
    gpm.tnt_premier.navigation.RouterWrapper localRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    gpm.tnt_premier.featureBase.error.ErrorHandler errorHandler = targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.domain.usecase.DownloadsInteractor downloadsInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.DownloadsInteractor.class);
    gpm.tnt_premier.featureDownloads.downloads.common.mappers.DownloadsMapper downloadsMapper = targetScope.getInstance(gpm.tnt_premier.featureDownloads.downloads.common.mappers.DownloadsMapper.class);
    // The unnamed router goes first and the named local router second. Both have the same type, so
    // swapping them would still compile but would give the delegate the wrong router.
    return new DownloadsPresenterDelegate(routerWrapper
       , localRouter
       , errorHandler
       , resourceManager
       , downloadsInteractor
       , downloadsMapper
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
