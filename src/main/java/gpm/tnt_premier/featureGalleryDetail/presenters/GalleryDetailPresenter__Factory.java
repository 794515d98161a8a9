/*
 * Builds a GalleryDetailPresenter by resolving its four constructor arguments, in order, from the
 * scope it is given, and does not cache the result. RouterWrapper is requested both under the
 * LocalRouter name and unnamed. The scope must also provide a plain String binding.
 */
package gpm.tnt_premier.featureGalleryDetail.presenters;

import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams;

import toothpick.Factory;
import toothpick.Scope;

public final class GalleryDetailPresenter__Factory implements Factory<GalleryDetailPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public GalleryDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new GalleryDetailPresenter(
        targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter"),
        targetScope.getInstance(TabResourceParams.class),
        targetScope.getInstance(RouterWrapper.class),
        targetScope.getInstance(String.class));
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
