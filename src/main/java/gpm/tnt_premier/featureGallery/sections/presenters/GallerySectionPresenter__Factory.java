/*
 * Builds a GallerySectionPresenter for Toothpick by resolving each of its eleven constructor
 * arguments from the scope it is given and passing them in order. The scope is used unchanged.
 * Both annotation checks return false, so Toothpick treats the binding as unscoped and does not
 * cache the presenter in any scope.
 */
package gpm.tnt_premier.featureGallery.sections.presenters;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.FreemiumInteractor;
import gpm.tnt_premier.domain.usecase.VideoMediaInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureGallery.sections.mappers.GallerySectionMapper;
import gpm.tnt_premier.featureGallery.sections.mappers.GallerySectionMockMapper;
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.objects.feed.GallerySectionInfo;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class GallerySectionPresenter__Factory implements Factory<GallerySectionPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public GallerySectionPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The argument order must match the presenter's constructor exactly. RouterWrapper is
    // requested twice, once under the name "gpm.tnt_premier.common.di.LocalRouter" and once
    // unnamed, so the two can be different routers; swapping them would still compile but would
    // wire the wrong router into each parameter.
    return new GallerySectionPresenter(
        targetScope.getInstance(ConfigInteractor.class),
        targetScope.getInstance(GallerySectionMapper.class),
        targetScope.getInstance(GallerySectionMockMapper.class),
        targetScope.getInstance(GallerySectionInfo.class),
        targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter"),
        targetScope.getInstance(FreemiumInteractor.class),
        targetScope.getInstance(VideoMediaInteractor.class),
        targetScope.getInstance(RouterWrapper.class),
        targetScope.getInstance(ResourceManager.class),
        targetScope.getInstance(ErrorHandler.class),
        targetScope.getInstance(FeedManager.class));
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
