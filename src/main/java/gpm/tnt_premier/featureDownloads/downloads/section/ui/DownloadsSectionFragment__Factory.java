/*
 * Creates a DownloadsSectionFragment for Toothpick by calling its no-argument constructor and then
 * filling its injected fields from the given scope through a member injector. The factory is
 * unscoped, so each createInstance call returns a new fragment.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DownloadsSectionFragment__Factory implements Factory<DownloadsSectionFragment> {
  public MemberInjector<DownloadsSectionFragment> memberInjector;

  public DownloadsSectionFragment__Factory() {
    // One member injector is created per factory and reused for every fragment this factory
    // builds.
    memberInjector = new DownloadsSectionFragment__MemberInjector();
  }

  @Override
  public DownloadsSectionFragment createInstance(Scope scope) {
    Scope toothpickscope = (Scope)getTargetScope(scope);
    DownloadsSectionFragment downloadsSectionFragment = new DownloadsSectionFragment();
    // Injection runs after construction because the fragment gets its dependencies through fields,
    // not through constructor arguments.
    memberInjector.inject(downloadsSectionFragment, toothpickscope);
    return downloadsSectionFragment;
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
