/*
 * Builds a SectionEpisodesPresenter by looking up eleven dependencies in the caller's scope and
 * passing them to the constructor in the same order. No member injection follows, so the presenter
 * is complete once the constructor returns. The presenter receives two RouterWrapper instances
 * from different bindings. It also receives a SectionMapper, whose own factory draws on
 * FreemiumMapper, alongside freemium and video-checker dependencies. getTargetScope keeps the
 * caller's scope, and both annotation flags report false.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons;

import gpm.tnt_premier.domain.entity.video.FreemiumFilmVideoChecker;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.FilmsInteractor;
import gpm.tnt_premier.domain.usecase.FreemiumInteractor;
import gpm.tnt_premier.domain.usecase.MetricaInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper;
import gpm.tnt_premier.featureFilmDetail.sections.mappers.SectionMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SectionEpisodesPresenter__Factory
    implements Factory<SectionEpisodesPresenter>
{

  @Override
  public SectionEpisodesPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The router bound under "gpm.tnt_premier.common.di.LocalRouter" comes first here, while the
    // unnamed RouterWrapper is the sixth argument. Since both have the same type, the compiler
    // cannot catch the two being swapped.
    RouterWrapper ru_mts_kion_common_di_LocalRouter_ru_mts_kion_common_di_RouterWrapper = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    FilmsInteractor ru_mts_kion_domain_usecase_FilmsInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.FilmsInteractor.class);
    // Resolved through SectionMapper__Factory when the scope holds no other binding for it, which
    // in turn looks up a FreemiumMapper.
    SectionMapper ru_mts_kion_featureFilmDetail_sections_mappers_SectionMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.sections.mappers.SectionMapper.class);
    MetricaInteractor ru_mts_kion_domain_usecase_MetricaInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.MetricaInteractor.class);
    FilmMetricaMapper ru_mts_kion_featureFilmDetail_base_mappers_FilmMetricaMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper.class);
    // The unnamed RouterWrapper binding, distinct from the named local router fetched first.
    RouterWrapper ru_mts_kion_common_di_RouterWrapper = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    ResourceManager ru_mts_kion_systemdata_resources_ResourceManager = scope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    ErrorHandler ru_mts_kion_featureBase_error_ErrorHandler = scope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    ConfigInteractor ru_mts_kion_domain_usecase_ConfigInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    FreemiumFilmVideoChecker ru_mts_kion_domain_entity_video_FreemiumFilmVideoChecker = scope.getInstance(gpm.tnt_premier.domain.entity.video.FreemiumFilmVideoChecker.class);
    FreemiumInteractor ru_mts_kion_domain_usecase_FreemiumInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.FreemiumInteractor.class);
    // The eleven arguments are positional and follow the lookup order exactly. If any lookup above
    // throws, this constructor is never reached.
    SectionEpisodesPresenter sectionEpisodesPresenter = new SectionEpisodesPresenter(ru_mts_kion_common_di_LocalRouter_ru_mts_kion_common_di_RouterWrapper, ru_mts_kion_domain_usecase_FilmsInteractor, ru_mts_kion_featureFilmDetail_sections_mappers_SectionMapper, ru_mts_kion_domain_usecase_MetricaInteractor, ru_mts_kion_featureFilmDetail_base_mappers_FilmMetricaMapper, ru_mts_kion_common_di_RouterWrapper, ru_mts_kion_systemdata_resources_ResourceManager, ru_mts_kion_featureBase_error_ErrorHandler, ru_mts_kion_domain_usecase_ConfigInteractor, ru_mts_kion_domain_entity_video_FreemiumFilmVideoChecker, ru_mts_kion_domain_usecase_FreemiumInteractor);
    return sectionEpisodesPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Identity: lookups resolve in the scope the presenter was requested from.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so Toothpick does not keep the presenter as the scope's single instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
