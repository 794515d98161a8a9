/*
 * Creates an AddDownloadDialogFragment for Toothpick by calling its no-argument constructor. It
 * then fills the fragment's injected fields through the member injector held in a field, using the
 * same scope.
 */
package gpm.tnt_premier.featureDownloads.add.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddDownloadDialogFragment__Factory implements Factory<AddDownloadDialogFragment> {
  public MemberInjector<AddDownloadDialogFragment> memberInjector = new AddDownloadDialogFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public AddDownloadDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddDownloadDialogFragment addDownloadDialogFragment = new AddDownloadDialogFragment();
    // Fields are set only after construction, so the fragment's constructor cannot use the
    // presenter yet; this call sets it before the instance is returned.
    memberInjector.inject(addDownloadDialogFragment, targetScope);
    return addDownloadDialogFragment;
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
