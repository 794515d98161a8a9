/*
 * Builds a FilmDetailPresenter for Toothpick in two steps. createInstance looks up thirty
 * dependencies in the caller's scope and passes them to the constructor by position. It then hands
 * the new object to FilmDetailPresenter__MemberInjector, which fills the field the constructor
 * does not take. getTargetScope passes the scope through unchanged, and both annotation flags
 * report false, so the factory adds no scoping or caching of its own. The presenter is returned
 * only after both steps finish.
 */
package gpm.tnt_premier.featureFilmDetail.main.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.FreemiumFilmChecker;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.ContentNotificationInteractor;
import gpm.tnt_premier.domain.usecase.DownloadInteractor;
import gpm.tnt_premier.domain.usecase.FavoritesInteractor;
import gpm.tnt_premier.domain.usecase.FilmsInteractor;
import gpm.tnt_premier.domain.usecase.FreemiumInteractor;
import gpm.tnt_premier.domain.usecase.MetricaInteractor;
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor;
import gpm.tnt_premier.domain.usecase.PremierProfileInteractor;
import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureBase.mappers.NotificationMapper;
import gpm.tnt_premier.featureBase.mappers.ShareMapper;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper;
import gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper;
import gpm.tnt_premier.featureFilmDetail.main.mappers.FilmFreemiumMapper;
import gpm.tnt_premier.featureFilmDetail.main.mappers.FilmMapper;
import gpm.tnt_premier.featurelikes.presenters.LikesController;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.objects.FilmInitData;
import gpm.tnt_premier.systemdata.device.DeviceData;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilmDetailPresenter__Factory
    implements Factory<FilmDetailPresenter>
{
  /**
   * Created once per factory and reused by every createInstance call. It runs only after the
   * constructor returns, so any field it sets is still unset while the constructor body executes.
   */
  public MemberInjector<FilmDetailPresenter> memberInjector = new FilmDetailPresenter__MemberInjector(); 

  @Override
  public FilmDetailPresenter createInstance(Scope scope) {
    // The scope comes back unchanged, so every lookup below resolves from the scope the caller
    // passed, along with the bindings it inherits from its parent scopes.
    scope = getTargetScope(scope);
    // Each getInstance call here throws if the scope cannot supply the type. The exception then
    // leaves createInstance before any presenter is constructed or injected. This is the unnamed
    // RouterWrapper binding, and it becomes the first constructor argument.
    RouterWrapper ru_mts_kion_common_di_RouterWrapper = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    // Same type as the line above, but looked up under the name
    // "gpm.tnt_premier.common.di.LocalRouter", so it resolves a separate binding. Both parameters
    // share one type, so swapping these two lookups or their arguments would still compile but
    // would give each router to the other parameter.
    RouterWrapper ru_mts_kion_common_di_LocalRouter_ru_mts_kion_common_di_RouterWrapper = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    FilmsInteractor ru_mts_kion_domain_usecase_FilmsInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.FilmsInteractor.class);
    FavoritesInteractor ru_mts_kion_domain_usecase_FavoritesInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.FavoritesInteractor.class);
    MetricaInteractor ru_mts_kion_domain_usecase_MetricaInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.MetricaInteractor.class);
    DownloadsStateMapper ru_mts_kion_featureDownloads_umaDownloader_mapper_DownloadsStateMapper = scope.getInstance(gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadsStateMapper.class);
    FilmMapper ru_mts_kion_featureFilmDetail_main_mappers_FilmMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.main.mappers.FilmMapper.class);
    FilmMetricaMapper ru_mts_kion_featureFilmDetail_base_mappers_FilmMetricaMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.base.mappers.FilmMetricaMapper.class);
    // FilmInitData is taken from the scope rather than passed in by a caller, so whatever installs
    // this scope decides which film's data the presenter receives.
    FilmInitData ru_mts_kion_objects_FilmInitData = scope.getInstance(gpm.tnt_premier.objects.FilmInitData.class);
    ResourceManager ru_mts_kion_systemdata_resources_ResourceManager = scope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    AuthInteractor ru_mts_kion_domain_usecase_AuthInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    SchedulersProvider ru_mts_kion_domain_schedulers_SchedulersProvider = scope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    ErrorHandler ru_mts_kion_featureBase_error_ErrorHandler = scope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    ConfigInteractor ru_mts_kion_domain_usecase_ConfigInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    ShareMapper ru_mts_kion_featureBase_mappers_ShareMapper = scope.getInstance(gpm.tnt_premier.featureBase.mappers.ShareMapper.class);
    FreemiumInteractor ru_mts_kion_domain_usecase_FreemiumInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.FreemiumInteractor.class);
    FilmFreemiumMapper ru_mts_kion_featureFilmDetail_main_mappers_FilmFreemiumMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.main.mappers.FilmFreemiumMapper.class);
    NotificationMapper ru_mts_kion_featureBase_mappers_NotificationMapper = scope.getInstance(gpm.tnt_premier.featureBase.mappers.NotificationMapper.class);
    ContentNotificationInteractor ru_mts_kion_domain_usecase_ContentNotificationInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.ContentNotificationInteractor.class);
    LikesController ru_mts_kion_featurelikes_presenters_LikesController = scope.getInstance(gpm.tnt_premier.featurelikes.presenters.LikesController.class);
    FreemiumFilmChecker ru_mts_kion_domain_entity_FreemiumFilmChecker = scope.getInstance(gpm.tnt_premier.domain.entity.FreemiumFilmChecker.class);
    PremierProfileInteractor ru_mts_kion_domain_usecase_PremierProfileInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.PremierProfileInteractor.class);
    DownloadInteractor ru_mts_kion_domain_usecase_DownloadInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.DownloadInteractor.class);
    SubscriptionsInteractor ru_mts_kion_domain_usecase_SubscriptionsInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.SubscriptionsInteractor.class);
    DownloadHelper ru_mts_kion_featureDownloads_umaDownloader_DownloadHelper = scope.getInstance(gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper.class);
    // A second lookup of the same unnamed FilmMapper key, passed as the twenty-sixth argument. It
    // is the same object as the one on the earlier FilmMapper line only if the scope binds
    // FilmMapper as a single instance.
    FilmMapper secondFilmMapper = scope.getInstance(gpm.tnt_premier.featureFilmDetail.main.mappers.FilmMapper.class);
    SettingsInteractor ru_mts_kion_domain_usecase_SettingsInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.SettingsInteractor.class);
    CredentialHolder ru_mts_kion_auth_CredentialHolder = scope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    PaymentSubscriptionInteractor ru_mts_kion_domain_usecase_PaymentSubscriptionInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor.class);
    DeviceData ru_mts_kion_systemdata_device_DeviceData = scope.getInstance(gpm.tnt_premier.systemdata.device.DeviceData.class);
    // The arguments are positional and must follow the constructor's parameter order exactly.
    // There are thirty, one per lookup above, in lookup order, so a lookup added or moved must be
    // mirrored here.
    FilmDetailPresenter filmDetailPresenter = new FilmDetailPresenter(ru_mts_kion_common_di_RouterWrapper, ru_mts_kion_common_di_LocalRouter_ru_mts_kion_common_di_RouterWrapper, ru_mts_kion_domain_usecase_FilmsInteractor, ru_mts_kion_domain_usecase_FavoritesInteractor, ru_mts_kion_domain_usecase_MetricaInteractor, ru_mts_kion_featureDownloads_umaDownloader_mapper_DownloadsStateMapper, ru_mts_kion_featureFilmDetail_main_mappers_FilmMapper, ru_mts_kion_featureFilmDetail_base_mappers_FilmMetricaMapper, ru_mts_kion_objects_FilmInitData, ru_mts_kion_systemdata_resources_ResourceManager, ru_mts_kion_domain_usecase_AuthInteractor, ru_mts_kion_domain_schedulers_SchedulersProvider, ru_mts_kion_featureBase_error_ErrorHandler, ru_mts_kion_domain_usecase_ConfigInteractor, ru_mts_kion_featureBase_mappers_ShareMapper, ru_mts_kion_domain_usecase_FreemiumInteractor, ru_mts_kion_featureFilmDetail_main_mappers_FilmFreemiumMapper, ru_mts_kion_featureBase_mappers_NotificationMapper, ru_mts_kion_domain_usecase_ContentNotificationInteractor, ru_mts_kion_featurelikes_presenters_LikesController, ru_mts_kion_domain_entity_FreemiumFilmChecker, ru_mts_kion_domain_usecase_PremierProfileInteractor, ru_mts_kion_domain_usecase_DownloadInteractor, ru_mts_kion_domain_usecase_SubscriptionsInteractor, ru_mts_kion_featureDownloads_umaDownloader_DownloadHelper, secondFilmMapper, ru_mts_kion_domain_usecase_SettingsInteractor, ru_mts_kion_auth_CredentialHolder, ru_mts_kion_domain_usecase_PaymentSubscriptionInteractor, ru_mts_kion_systemdata_device_DeviceData);
    // Assigns accountManager after construction. The presenter must not rely on that field before
    // this call returns.
    memberInjector.inject(filmDetailPresenter, scope);
    return filmDetailPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Identity: the presenter is built in whatever scope it was requested from, not in a fixed
    // named scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so Toothpick does not keep the created presenter as the scope's single shared
    // instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False, so the presenter is not tied to one particular scope.
    return false;
  }
}
