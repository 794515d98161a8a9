/*
 * Creates UmaPlaybackPresenter for Toothpick in two phases: createInstance resolves the six
 * constructor dependencies from the scope and calls the constructor with them, then
 * UmaPlaybackPresenter__MemberInjector sets the accountManager field on the finished object.
 * Because getTargetScope returns its argument unchanged, every dependency comes from the scope the
 * caller supplied.
 */
package gpm.tnt_premier.featureUmaPlayback.presenters;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("All")
public final class UmaPlaybackPresenter__Factory implements Factory<UmaPlaybackPresenter> {

  public MemberInjector<UmaPlaybackPresenter> memberInjector = new gpm.tnt_premier.featureUmaPlayback.presenters.UmaPlaybackPresenter__MemberInjector();

  @Override
  public UmaPlaybackPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor-argument order; if any of them throws, the constructor is never
    // reached.
    gpm.tnt_premier.featureUmaPlayback.models.UmaPlaybackParams params = targetScope.getInstance(gpm.tnt_premier.featureUmaPlayback.models.UmaPlaybackParams.class);
    gpm.tnt_premier.featureBase.error.ErrorHandler errorHandler = targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    gpm.tnt_premier.systemdata.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.tnt_premier.systemdata.resources.ResourceManager.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager feedManager = targetScope.getInstance(gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager.class);
    gpm.tnt_premier.features.video.businesslayer.managers.VideoManager videoManager = targetScope.getInstance(gpm.tnt_premier.features.video.businesslayer.managers.VideoManager.class);
    UmaPlaybackPresenter umaPlaybackPresenter = new UmaPlaybackPresenter(params, errorHandler, resourceManager, authInteractor, feedManager, videoManager);
    // accountManager is assigned only here, after the constructor returns, so it is still null
    // while the constructor runs.
    memberInjector.inject(umaPlaybackPresenter, targetScope);
    return umaPlaybackPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
