/*
 * Builds a SectionSeasonsPresenter from eleven dependencies looked up in the caller's scope,
 * passed to the constructor in lookup order. No member injector runs, so construction completes
 * the object. Among them are a SectionSeasonsParams value and a SeasonsMapper, which
 * SeasonsMapper__Factory builds from a ResourceManager unless the scope binds it otherwise. Unlike
 * the episodes presenter, this one gets only the unnamed RouterWrapper and no local router.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.FilmsInteractor;
import gpm.tnt_premier.domain.usecase.MetricaInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureBase.mappers.FilmTypeMapper;
import gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper;
import gpm.tnt_premier.featureFilmDetail.main.mappers.FilmTypeTitleMapper;
import gpm.tnt_premier.featureFilmDetail.sections.mappers.SeasonsMapper;
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionSeasonsParams;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SectionSeasonsPresenter__Factory
    implements Factory<SectionSeasonsPresenter>
{

  @Override
  public SectionSeasonsPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    FilmsInteractor ru_mts_kion_domain_usecase_FilmsInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.FilmsInteractor.class);
    SeasonsMapper ru_mts_kion_featureFilmDetail_sections_mappers_SeasonsMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.sections.mappers.SeasonsMapper.class);
    ConfigInteractor ru_mts_kion_domain_usecase_ConfigInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    MetricaInteractor ru_mts_kion_domain_usecase_MetricaInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.MetricaInteractor.class);
    FilmMetricaMapper ru_mts_kion_featureFilmDetail_base_mappers_FilmMetricaMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper.class);
    // The parameters object comes from the scope, not from a caller. The scope used here therefore
    // decides which section's seasons the presenter works with.
    SectionSeasonsParams ru_mts_kion_featureFilmDetail_sections_model_SectionSeasonsParams = scope.getInstance(gpm.tnt_premier.featureFilmDetail.sections.model.SectionSeasonsParams.class);
    FilmTypeMapper ru_mts_kion_featureBase_mappers_FilmTypeMapper = scope.getInstance(gpm.tnt_premier.featureBase.mappers.FilmTypeMapper.class);
    FilmTypeTitleMapper ru_mts_kion_featureFilmDetail_main_mappers_FilmTypeTitleMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.main.mappers.FilmTypeTitleMapper.class);
    // Only the unnamed RouterWrapper is requested; the LocalRouter-named binding is not used by
    // this presenter.
    RouterWrapper ru_mts_kion_common_di_RouterWrapper = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    ResourceManager ru_mts_kion_systemdata_resources_ResourceManager = scope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    ErrorHandler ru_mts_kion_featureBase_error_ErrorHandler = scope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    // Positional arguments matching the eleven lookups in order, with FilmsInteractor first and
    // ErrorHandler last. Reordering either side without the other would break it.
    SectionSeasonsPresenter sectionSeasonsPresenter = new SectionSeasonsPresenter(ru_mts_kion_domain_usecase_FilmsInteractor, ru_mts_kion_featureFilmDetail_sections_mappers_SeasonsMapper, ru_mts_kion_domain_usecase_ConfigInteractor, ru_mts_kion_domain_usecase_MetricaInteractor, ru_mts_kion_featureFilmDetail_base_mappers_FilmMetricaMapper, ru_mts_kion_featureFilmDetail_sections_model_SectionSeasonsParams, ru_mts_kion_featureBase_mappers_FilmTypeMapper, ru_mts_kion_featureFilmDetail_main_mappers_FilmTypeTitleMapper, ru_mts_kion_common_di_RouterWrapper, ru_mts_kion_systemdata_resources_ResourceManager, ru_mts_kion_featureBase_error_ErrorHandler);
    return sectionSeasonsPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Identity: dependencies resolve from the requesting scope and its parents.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so Toothpick does not store the presenter as the scope's single instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False, so the presenter is not bound to one particular scope.
    return false;
  }
}
