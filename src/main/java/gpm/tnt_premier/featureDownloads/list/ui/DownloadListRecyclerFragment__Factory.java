/*
 * Creates a DownloadListRecyclerFragment with its no-argument constructor, then injects its fields
 * through the injector held in memberInjector, all against the caller's scope.
 */
package gpm.tnt_premier.featureDownloads.list.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadListRecyclerFragment__Factory implements Factory<DownloadListRecyclerFragment> {
  /**
   * This one injector instance is reused for every fragment this factory creates.
   */
  public MemberInjector<DownloadListRecyclerFragment> memberInjector = new gpm.tnt_premier.featureDownloads.list.ui.DownloadListRecyclerFragment__MemberInjector();

  @Override
  public DownloadListRecyclerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DownloadListRecyclerFragment downloadListRecyclerFragment = new DownloadListRecyclerFragment();
    // Injection must follow construction. Until it returns, the fragment's presenter is unset.
    memberInjector.inject(downloadListRecyclerFragment, targetScope);
    return downloadListRecyclerFragment;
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
