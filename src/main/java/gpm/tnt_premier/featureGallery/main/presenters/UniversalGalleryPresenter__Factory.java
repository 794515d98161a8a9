/*
 * Produces UniversalGalleryPresenter instances for Toothpick in two phases. First, createInstance
 * pulls thirteen dependencies from the caller's scope and passes them to the constructor in a
 * fixed order. Then the AbstractVideoListPresenter injector sets accountManager on the finished
 * object, so the constructor runs while accountManager is still unset. getTargetScope returns its
 * argument unchanged, and both annotation checks answer false, so nothing here pins the presenter
 * to a scope or marks it as a singleton.
 */
package gpm.tnt_premier.featureGallery.main.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.PrimitiveWrapper;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager;
import gpm.tnt_premier.features.feed.businesslayer.mapper.FeedMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UniversalGalleryPresenter__Factory implements Factory<UniversalGalleryPresenter> {
  /**
   * Declared against the base presenter type; this is the same injector class that
   * MainGalleryPresenter__Factory uses, and it sets only accountManager.
   */
  public MemberInjector<AbstractVideoListPresenter> memberInjector = new AbstractVideoListPresenter__MemberInjector();

  @Override
  public UniversalGalleryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouterWrapper routerWrapper0 = targetScope.getInstance(RouterWrapper.class);
    ConfigInteractor configInteractor1 = targetScope.getInstance(ConfigInteractor.class);
    FeedMapper feedMapper2 = targetScope.getInstance(FeedMapper.class);
    ErrorHandler errorHandler3 = targetScope.getInstance(ErrorHandler.class);
    SchedulersProvider schedulersProvider4 = targetScope.getInstance(SchedulersProvider.class);
    AuthInteractor authInteractor5 = targetScope.getInstance(AuthInteractor.class);
    // Item id, title and url are all Strings, so only the binding names keep them apart. The
    // constructor takes them in this item id, title, url order.
    String string6 = targetScope.getInstance(String.class, "gpm.tnt_premier.common.di.ItemId");
    String string7 = targetScope.getInstance(String.class, "gpm.tnt_premier.common.di.Title");
    String string8 = targetScope.getInstance(String.class, "gpm.tnt_premier.common.di.Url");
    PrimitiveWrapper primitiveWrapper9 = targetScope.getInstance(PrimitiveWrapper.class);
    CredentialHolder credentialHolder10 = targetScope.getInstance(CredentialHolder.class);
    FeedManager feedManager11 = targetScope.getInstance(FeedManager.class);
    ResourceManager resourceManager12 = targetScope.getInstance(ResourceManager.class);
    UniversalGalleryPresenter universalGalleryPresenter = new UniversalGalleryPresenter(routerWrapper0, configInteractor1, feedMapper2, errorHandler3, schedulersProvider4, authInteractor5, string6, string7, string8, primitiveWrapper9, credentialHolder10, feedManager11, resourceManager12);
    // Field injection comes after construction and before return, so the presenter handed back
    // always has accountManager set from the same scope.
    memberInjector.inject(universalGalleryPresenter, targetScope);
    return universalGalleryPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
