/*
 * Builds DeleteConfirmationBottomDialogFragment objects for Toothpick. createInstance first makes
 * the fragment with its no-argument constructor, then passes it to the member injector, which
 * fills its injected fields from the target scope. Here the target scope is the scope passed in.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationBottomDialogFragment}. */
public final class DeleteConfirmationBottomDialogFragment__Factory implements Factory<DeleteConfirmationBottomDialogFragment> {
  /**
   * This single injector is reused for every fragment this factory creates.
   */
  public MemberInjector<DeleteConfirmationBottomDialogFragment> memberInjector = new DeleteConfirmationBottomDialogFragment__MemberInjector();

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public DeleteConfirmationBottomDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeleteConfirmationBottomDialogFragment fragment = new DeleteConfirmationBottomDialogFragment();
    // Injection has to follow construction because it writes fields on an object that already
    // exists. Skipping it would return a fragment whose presenter is still null.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
