/*
 * Builds an AboutPresenter by pulling six dependencies from the scope it is given, which
 * getTargetScope returns unchanged. It then calls the constructor with them in its parameter
 * order. The AboutMapper is one of these dependencies and is resolved from the same scope as the
 * others, and both annotation queries return false.
 */
package gpm.tnt_premier.featureSettings.about.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class AboutPresenter__Factory implements Factory<AboutPresenter> {
  @Override
  public AboutPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.systemdata.device.DeviceData deviceData = targetScope.getInstance(gpm.tnt_premier.systemdata.device.DeviceData.class);
    gpm.tnt_premier.featureSettings.about.mappers.AboutMapper aboutMapper = targetScope.getInstance(gpm.tnt_premier.featureSettings.about.mappers.AboutMapper.class);
    gpm.tnt_premier.auth.CredentialHolder credentialStorage = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    // Each call resolves all six dependencies again and constructs a new presenter, with the
    // CredentialHolder passed as the last argument.
    AboutPresenter aboutPresenter = new AboutPresenter(routerWrapper, resourceManager, configInteractor, deviceData, aboutMapper, credentialStorage);
    return aboutPresenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
