/*
 * Builds a SectionVideosFragment for Toothpick. The fragment is created with its no-argument
 * constructor and then passed to SectionVideosFragment__MemberInjector, which fills its fields
 * from the caller's unchanged scope. Both flags return false, so instances are neither scoped nor
 * cached by this factory.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SectionVideosFragment__Factory implements Factory<SectionVideosFragment> {
  public MemberInjector<SectionVideosFragment> memberInjector =
      new SectionVideosFragment__MemberInjector();

  @Override public SectionVideosFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SectionVideosFragment sectionVideosFragment = new SectionVideosFragment();
    // Fields are injected only after construction, so they are not yet set inside the fragment's
    // constructor.
    memberInjector.inject(sectionVideosFragment, targetScope);
    return sectionVideosFragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
