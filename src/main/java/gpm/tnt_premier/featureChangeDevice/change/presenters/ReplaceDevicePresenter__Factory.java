/*
 * Creates a ReplaceDevicePresenter from four dependencies taken from the requesting scope: the
 * router, a PrimitiveWrapper, the replace-device parameters and the credential holder. A missing
 * binding for any of them stops creation before the constructor runs.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.PrimitiveWrapper;
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ReplaceDevicePresenter__Factory implements Factory<ReplaceDevicePresenter> {
  @Override
  public ReplaceDevicePresenter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    RouterWrapper router = parentScope.getInstance(RouterWrapper.class);
    PrimitiveWrapper primitiveWrapper = parentScope.getInstance(PrimitiveWrapper.class);
    ReplaceDeviceParams replaceDeviceParams = parentScope.getInstance(ReplaceDeviceParams.class);
    CredentialHolder credentialHolder = parentScope.getInstance(CredentialHolder.class);
    // The arguments must stay in the constructor's declared order. ReplaceDeviceParams here comes
    // from the same scope lookup as in the other presenter factories of this package.
    return new ReplaceDevicePresenter(router, primitiveWrapper, replaceDeviceParams, credentialHolder);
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
