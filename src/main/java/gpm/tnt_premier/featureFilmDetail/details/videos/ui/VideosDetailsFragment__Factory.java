/*
 * Builds VideosDetailsFragment for the Toothpick injector. createInstance resolves the target
 * scope, calls the no-argument constructor, then passes the new fragment to the member injector so
 * its fields are filled before it is returned.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VideosDetailsFragment__Factory implements Factory<VideosDetailsFragment> {

  public MemberInjector<VideosDetailsFragment> memberInjector = new VideosDetailsFragment__MemberInjector();
  @Override
  public VideosDetailsFragment createInstance(Scope scope_) {
    Scope scope = getTargetScope(scope_);
    VideosDetailsFragment videosDetailsFragment = new VideosDetailsFragment();
    // Fields are set only here, after the constructor has already run.
    memberInjector.inject(videosDetailsFragment, scope);
    return videosDetailsFragment;
  }

  @Override
  public  Scope getTargetScope(Scope scope) {
    
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False: there is no scope annotation, so the caller's scope is used as given.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
