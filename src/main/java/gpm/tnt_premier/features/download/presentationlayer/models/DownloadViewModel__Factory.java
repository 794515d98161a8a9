/*
 * Lets Toothpick build DownloadViewModel by calling its no-argument constructor and then handing
 * it to DownloadViewModel__MemberInjector, which sets its provider fields from the target scope.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadViewModel__Factory implements Factory<DownloadViewModel> {
  public MemberInjector<DownloadViewModel> memberInjector = new DownloadViewModel__MemberInjector();

  @Override
  public DownloadViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DownloadViewModel downloadViewModel = new DownloadViewModel();
    // Fields are set only after construction, so the constructor cannot rely on the injected
    // providers.
    memberInjector.inject(downloadViewModel, targetScope);
    return downloadViewModel;
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
