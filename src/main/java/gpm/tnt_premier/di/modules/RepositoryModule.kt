package gpm.tnt_premier.di.modules

import one.premier.features.handheld.domain.repository.download.DownloadRepo
import one.premier.handheld.datalayer.repository.download.DownloadRepoImpl
import gpm.tnt_premier.data.repository.AuthRepoImpl
import gpm.tnt_premier.data.repository.BillingRepoImpl
import gpm.tnt_premier.data.repository.FavoritesUmaRepoImpl
import gpm.tnt_premier.data.repository.FileStorageRepoImpl
import gpm.tnt_premier.data.repository.GpmOcSubscriptionsRepoImpl
import gpm.tnt_premier.data.repository.GpmViewsHistoryRepoImpl
import gpm.tnt_premier.data.repository.LocalConfigRepoImpl
import gpm.tnt_premier.data.repository.LoggingRepoImpl
import gpm.tnt_premier.data.repository.MetricaRepoImpl
import gpm.tnt_premier.data.repository.PaymentRepoImpl
import gpm.tnt_premier.data.repository.PromoCodeRepoImpl
import gpm.tnt_premier.data.repository.SettingsRepoImpl
import gpm.tnt_premier.data.repository.analytics.GpmAnalyticsRepoImpl
import gpm.tnt_premier.data.repository.cdn.CdnInfoRepoImpl
import gpm.tnt_premier.data.repository.gpmUma.FilmsRepoImpl
import gpm.tnt_premier.data.repository.gpmUma.MediaRepoImpl
import gpm.tnt_premier.data.repository.gpmUma.PlayRepoImpl
import gpm.tnt_premier.data.repository.gpmUma.RatingRepoImpl
import gpm.tnt_premier.data.repository.gpmUma.UmaConfigRepoImpl
import gpm.tnt_premier.data.repository.gpmUma.UmaOcErrorConfigRepoImpl
import gpm.tnt_premier.data.repository.notification.PushwooshContentNotificationRepo
import gpm.tnt_premier.data.repository.profile.ProfileRepoImpl
import gpm.tnt_premier.domain.repository.AuthRepo
import gpm.tnt_premier.domain.repository.BillingRepo
import gpm.tnt_premier.domain.repository.FavoritesRepo
import gpm.tnt_premier.domain.repository.FileStorageRepo
import gpm.tnt_premier.domain.repository.GpmOcSubscriptionsRepo
import gpm.tnt_premier.domain.repository.GpmViewsRepo
import gpm.tnt_premier.domain.repository.LocalConfigRepo
import gpm.tnt_premier.domain.repository.LoggingRepo
import gpm.tnt_premier.domain.repository.MetricaRepo
import gpm.tnt_premier.domain.repository.PaymentRepo
import gpm.tnt_premier.domain.repository.PromoCodeRepo
import gpm.tnt_premier.domain.repository.RemoteConfigRepo
import gpm.tnt_premier.domain.repository.SettingsRepo
import gpm.tnt_premier.domain.repository.analytics.GpmAnalyticsRepo
import gpm.tnt_premier.domain.repository.cdn.CdnInfoRepo
import gpm.tnt_premier.domain.repository.contentNotification.PushContentNotificationRepo
import gpm.tnt_premier.domain.repository.finch.OcErrorConfigRepo
import gpm.tnt_premier.domain.repository.gpmUma.FilmsRepo
import gpm.tnt_premier.domain.repository.gpmUma.MediaRepo
import gpm.tnt_premier.domain.repository.gpmUma.PlayRepo
import gpm.tnt_premier.domain.repository.gpmUma.RatingRepo
import gpm.tnt_premier.domain.repository.profile.ProfileRepo
import gpm.tnt_premier.handheld.businesslayer.handlers.AuthProxyMobile
import gpm.tnt_premier.legacy.IAuthProxy
import one.premier.features.handheld.domain.repository.AuthRepo as HandheldAuthRepo
import one.premier.handheld.datalayer.repository.AuthRepoImpl as HandheldAuthRepoImpl
import one.premier.features.handheld.domain.repository.PaymentRepo as HandheldPaymentRepo
import one.premier.handheld.datalayer.repository.PaymentRepoImpl as HandheldPaymentRepoImpl
import toothpick.config.Module

/**
 * Binds each repository interface to its implementation; a new repository is built per injection.
 */
class RepositoryModule : Module() {
    init {
        bind(AuthRepo::class.java).to(AuthRepoImpl::class.java)
        bind(LocalConfigRepo::class.java).to(LocalConfigRepoImpl::class.java)
        bind(SettingsRepo::class.java).to(SettingsRepoImpl::class.java)
        bind(ProfileRepo::class.java).to(ProfileRepoImpl::class.java)
        bind(GpmAnalyticsRepo::class.java).to(GpmAnalyticsRepoImpl::class.java)
        bind(MetricaRepo::class.java).to(MetricaRepoImpl::class.java)
        bind(LoggingRepo::class.java).to(LoggingRepoImpl::class.java)
        bind(FileStorageRepo::class.java).to(FileStorageRepoImpl::class.java)
        bind(RemoteConfigRepo::class.java).to(UmaConfigRepoImpl::class.java)
        bind(OcErrorConfigRepo::class.java).to(UmaOcErrorConfigRepoImpl::class.java)
        bind(CdnInfoRepo::class.java).to(CdnInfoRepoImpl::class.java)
        bind(GpmOcSubscriptionsRepo::class.java).to(GpmOcSubscriptionsRepoImpl::class.java)
        bind(PushContentNotificationRepo::class.java).to(PushwooshContentNotificationRepo::class.java)
        bind(PaymentRepo::class.java).to(PaymentRepoImpl::class.java)
        // The handheld auth repository behind the auth proxy that the player asks the shared Injector for.
        bind(HandheldAuthRepo::class.java).to(HandheldAuthRepoImpl::class.java)
        bind(IAuthProxy::class.java).to(AuthProxyMobile::class.java)
        // What the watch-history, media and promo-code interactors ask for.
        bind(GpmViewsRepo::class.java).to(GpmViewsHistoryRepoImpl::class.java)
        bind(MediaRepo::class.java).to(MediaRepoImpl::class.java)
        bind(PromoCodeRepo::class.java).to(PromoCodeRepoImpl::class.java)
        // What the download interactors ask the shared Injector for.
        bind(DownloadRepo::class.java).to(DownloadRepoImpl::class.java)
        // What the favorites, likes, search and subscriptions screens' interactors ask for.
        bind(FavoritesRepo::class.java).to(FavoritesUmaRepoImpl::class.java)
        bind(RatingRepo::class.java).to(RatingRepoImpl::class.java)
        bind(FilmsRepo::class.java).to(FilmsRepoImpl::class.java)
        // What the play-access, VOD and channel play interactors ask for.
        bind(PlayRepo::class.java).to(PlayRepoImpl::class.java)
        bind(BillingRepo::class.java).to(BillingRepoImpl::class.java)
        // The handheld payment repository behind the subscription dialog's payment interactor.
        bind(HandheldPaymentRepo::class.java).to(HandheldPaymentRepoImpl::class.java)
    }
}
