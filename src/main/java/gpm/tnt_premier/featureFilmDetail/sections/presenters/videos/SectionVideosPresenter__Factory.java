/*
 * Builds a SectionVideosPresenter by looking up each of its nine constructor arguments in the
 * scope it is handed and passing them in the constructor's parameter order. The scope is used as
 * given, and both annotation flags return false, so Toothpick makes a new presenter on each lookup
 * rather than keeping one in a scope.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.videos;

import gpm.tnt_premier.domain.usecase.FilmsInteractor;
import gpm.tnt_premier.domain.usecase.MetricaInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper;
import gpm.tnt_premier.featureFilmDetail.sections.mappers.SectionMapper;
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionVideosParams;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")    
public final class SectionVideosPresenter__Factory implements Factory<SectionVideosPresenter> {
    @Override
    public SectionVideosPresenter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // RouterWrapper is requested twice: first under the name
        // "gpm.tnt_premier.common.di.LocalRouter", then later without a name. These are separate
        // bindings, so swapping the two lookups would give each router parameter the other router.
        return new SectionVideosPresenter(
          targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter"),
          targetScope.getInstance(FilmsInteractor.class),
          targetScope.getInstance(MetricaInteractor.class),
          targetScope.getInstance(SectionMapper.class),
          targetScope.getInstance(FilmMetricaMapper.class),
          targetScope.getInstance(SectionVideosParams.class),
          targetScope.getInstance(RouterWrapper.class),
          targetScope.getInstance(ResourceManager.class),
          targetScope.getInstance(ErrorHandler.class));    }

      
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
