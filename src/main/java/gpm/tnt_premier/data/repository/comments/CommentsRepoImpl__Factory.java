/*
 * Assembles a CommentsRepoImpl from five dependencies resolved in the scope Toothpick passes in,
 * then hands them to the constructor in its declared order. The flag methods report that the
 * repository is unscoped and not cached as a singleton.
 */
package gpm.tnt_premier.data.repository.comments;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsRepoImpl__Factory implements Factory<CommentsRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public CommentsRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.data.api.hyperComments.HyperCommentsApi hyperCommentsApi = targetScope.getInstance(gpm.tnt_premier.data.api.hyperComments.HyperCommentsApi.class);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.domain.entity.comments.mapper.CommentsMapper commentsMapper = targetScope.getInstance(gpm.tnt_premier.domain.entity.comments.mapper.CommentsMapper.class);
    // The Gson is looked up by the binding name "gpm.tnt_premier.common.di.HyperCommentsGson", so
    // a binding under that exact name must exist; an unnamed Gson binding does not satisfy this
    // lookup.
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class, "gpm.tnt_premier.common.di.HyperCommentsGson");
    // The generator is taken from the scope like any other dependency.
    gpm.tnt_premier.data.repository.comments.CommentsCredentialsGenerator commentsCredentialsGenerator = targetScope.getInstance(gpm.tnt_premier.data.repository.comments.CommentsCredentialsGenerator.class);
    return new CommentsRepoImpl(hyperCommentsApi, schedulersProvider, commentsMapper, gson, commentsCredentialsGenerator);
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
