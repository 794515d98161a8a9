/*
 * Lets Toothpick create a CommentsCredentialsGenerator, which takes no dependencies, so
 * createInstance never touches the scope; the flags report no scope binding and no singleton
 * reuse.
 */
package gpm.tnt_premier.data.repository.comments;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsCredentialsGenerator__Factory implements Factory<CommentsCredentialsGenerator> {
  @Override
  @SuppressWarnings("unchecked")
  public CommentsCredentialsGenerator createInstance(Scope scope) {
    return new CommentsCredentialsGenerator();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
   public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
