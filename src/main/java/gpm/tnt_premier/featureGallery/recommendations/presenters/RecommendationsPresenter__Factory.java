/*
 * Builds a RecommendationsPresenter from six dependencies looked up in the given scope: the screen
 * parameters, two interactors, the recommendations mapper, the error handler and the device data.
 * The scope is used as given, and both annotation flags return false, so Toothpick creates a new
 * presenter on each lookup rather than caching one.
 */
package gpm.tnt_premier.featureGallery.recommendations.presenters;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.RecommendationsInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureGallery.recommendations.mappers.RecommendationsMapper;
import gpm.tnt_premier.featureGallery.recommendations.models.RecommendationsParams;
import gpm.tnt_premier.systemdata.device.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class RecommendationsPresenter__Factory implements Factory<RecommendationsPresenter> {
    @Override
    public RecommendationsPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Arguments are passed by position, so this lookup order must follow the presenter
        // constructor's parameter list.
        return new RecommendationsPresenter(
          targetScope.getInstance(RecommendationsParams.class),
          targetScope.getInstance(RecommendationsInteractor.class),
          targetScope.getInstance(ConfigInteractor.class),
          targetScope.getInstance(RecommendationsMapper.class),
          targetScope.getInstance(ErrorHandler.class),
          targetScope.getInstance(DeviceData.class));    }

      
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
