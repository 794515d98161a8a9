/*
 * Builds FeedbackHelper only through its constructor. DeviceData, CredentialHolder and
 * ResourceManager are resolved from the scope in that order and passed in that same order. No
 * member injector runs, so every dependency arrives as a constructor argument.
 */
package gpm.tnt_premier.handheld.presentationlayer.models;

import gpm.premier.component.ui.resources.ResourceManager;
import gpm.tnt_premier.auth.CredentialHolder;

import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackHelper__Factory implements Factory<FeedbackHelper> {
  @Override
  public FeedbackHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeviceData deviceData = (DeviceData) targetScope.getInstance(DeviceData.class);
    CredentialHolder credentialHolder = (CredentialHolder) targetScope.getInstance(CredentialHolder.class);
    ResourceManager resourceManager = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    return new FeedbackHelper(deviceData, credentialHolder, resourceManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false for both flags marks the class as unscoped and not a scope singleton.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
