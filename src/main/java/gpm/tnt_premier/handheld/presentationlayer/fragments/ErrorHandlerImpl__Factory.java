/*
 * Creates ErrorHandlerImpl in two steps. First, the ResourceManager resolved from the scope goes
 * to the constructor. Then the member injector sets the remaining fields from the same scope, and
 * until that step those fields are unset.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments;

import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorHandlerImpl__Factory implements Factory<ErrorHandlerImpl> {
  private ErrorHandlerImpl__MemberInjector memberInjector = new ErrorHandlerImpl__MemberInjector();

  @Override
  public ErrorHandlerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = (ResourceManager) targetScope.getInstance(ResourceManager.class);
    ErrorHandlerImpl errorHandlerImpl = new ErrorHandlerImpl(resourceManager);
    memberInjector.inject(errorHandlerImpl, targetScope);
    return errorHandlerImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Returning false for both flags tells Toothpick the class carries no singleton or scope
    // annotation.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
