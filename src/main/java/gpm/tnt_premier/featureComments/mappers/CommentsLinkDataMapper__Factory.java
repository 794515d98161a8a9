/*
 * Gives Toothpick a CommentsLinkDataMapper built with no arguments; the scope passed in is never
 * used for lookups.
 */
package gpm.tnt_premier.featureComments.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsLinkDataMapper__Factory implements Factory<CommentsLinkDataMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public CommentsLinkDataMapper createInstance(Scope scope) {
    return new CommentsLinkDataMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // No singleton annotation is reported, so this factory gives no instruction to reuse one
    // instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
