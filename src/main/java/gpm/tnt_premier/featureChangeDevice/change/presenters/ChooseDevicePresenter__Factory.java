/*
 * Creates a ChooseDevicePresenter from six dependencies resolved in the requesting scope. These
 * are the global router, the auth interactor, a router bound under a local-router name, the
 * resource manager, the replace-device parameters and the credential holder. Every call builds a
 * new presenter.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ChooseDevicePresenter__Factory implements Factory<ChooseDevicePresenter> {
  @Override
  public ChooseDevicePresenter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    RouterWrapper router = parentScope.getInstance(RouterWrapper.class);
    AuthInteractor authInteractor = parentScope.getInstance(AuthInteractor.class);
    // RouterWrapper is requested twice. The unnamed binding and the binding named by this string
    // are separate objects, so mixing up the name or the argument position would hand the
    // presenter the wrong router.
    RouterWrapper localRouter = parentScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    ResourceManager resourceManager = parentScope.getInstance(ResourceManager.class);
    ReplaceDeviceParams replaceDeviceParams = parentScope.getInstance(ReplaceDeviceParams.class);
    CredentialHolder credentialHolder = parentScope.getInstance(CredentialHolder.class);
    // The arguments follow the constructor's parameter order. The two RouterWrapper values share a
    // type, so swapping them would still compile.
    return new ChooseDevicePresenter(router, authInteractor, localRouter, resourceManager, replaceDeviceParams, credentialHolder);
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
