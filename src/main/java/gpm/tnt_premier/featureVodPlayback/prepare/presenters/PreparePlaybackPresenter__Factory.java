/*
 * Lets Toothpick build PreparePlaybackPresenter by resolving its thirteen collaborators from one
 * scope and passing them to the constructor. createInstance first fixes the target scope, which is
 * simply the scope it was handed, then asks it for each dependency in turn. Only once all thirteen
 * resolve is the presenter constructed, so that scope must be able to supply every one, including
 * PlaybackPrepareParams and the PlaybackParamsMapper built by its own factory.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.AgeConfirmInteractor;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.FilmsInteractor;
import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor;
import gpm.tnt_premier.legacy.IPlayInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureBase.mappers.AgeConfirmMapper;
import gpm.tnt_premier.featureVodPlayback.prepare.mappers.PlaybackParamsMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PreparePlaybackPresenter__Factory implements Factory<PreparePlaybackPresenter> {
  @Override
  public PreparePlaybackPresenter createInstance(Scope scope) {
    // Every lookup below goes through this scope, so the bindings in it or its parents decide
    // which instances the presenter receives.
    Scope targetScope = getTargetScope(scope);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    IPlayInteractor playInteractor = targetScope.getInstance(IPlayInteractor.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    FilmsInteractor filmsInteractor = targetScope.getInstance(FilmsInteractor.class);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    AgeConfirmInteractor ageConfirmInteractor = targetScope.getInstance(AgeConfirmInteractor.class);
    NewYearPromoInteractor newYearPromoInteractor = targetScope.getInstance(NewYearPromoInteractor.class);
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    PlaybackPrepareParams params = targetScope.getInstance(PlaybackPrepareParams.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    AgeConfirmMapper ageConfirmMapper = targetScope.getInstance(AgeConfirmMapper.class);
    PlaybackParamsMapper playbackParamsMapper = targetScope.getInstance(PlaybackParamsMapper.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // Arguments must follow the constructor's parameter order; since each one has a distinct type,
    // a mismatch shows up as a compile error rather than a silent swap.
    PreparePlaybackPresenter preparePlaybackPresenter = new PreparePlaybackPresenter(credentialHolder, playInteractor, authInteractor, filmsInteractor, configInteractor, ageConfirmInteractor, newYearPromoInteractor, routerWrapper, params, errorHandler, ageConfirmMapper, playbackParamsMapper, resourceManager);
    return preparePlaybackPresenter;
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  /**
   * Both flags are false, so the presenter is not tied to a named scope and is not kept as a
   * shared instance there.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
