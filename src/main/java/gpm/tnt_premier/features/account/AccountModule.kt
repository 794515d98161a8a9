/*
 * Registers the account feature's Koin bindings for providers, managers, mappers, caches and use
 * cases. A `single` is built once per Koin container on its first request and then shared, so any
 * state it holds lives as long as the container. A `factory` builds a new instance on every
 * request. Arguments written as get() are resolved by type from this or other loaded modules, so
 * those definitions must be present when the dependent object is first created.
 */
package gpm.tnt_premier.features.account

import com.google.i18n.phonenumbers.PhoneNumberUtil
import gpm.premier.component.datalayer.accessors.ICache
import gpm.premier.component.datalayer.accessors.MemoryCache
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.NoSubscriptionsDialogManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.ProductListConverter
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.SubscriptionListMapper
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.GidAccountProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NotificationConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigFallbackProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigTabValidator
import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.UpsellPromoProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.YandexSubscriptionProvider
import gpm.tnt_premier.features.account.businesslayer.usecases.CheckOtpGidPublicUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.CheckOtpUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetNotificationUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionItemsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionOfferDescriptionUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.ProceedAuthUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.SaveUserPhoneUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.SendCompleteAuthUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateProfileConfigUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateUserPinSettingsUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val accountModule = module {

    // Callers asking for the abstract provider type get a fresh GidAccountProvider each time.
    factory<AbstractAccountProvider> { GidAccountProvider() }
    // Although declared as a factory, PhoneNumberUtil.getInstance() hands back the library's
    // shared instance, so every request yields the same object.
    factory<PhoneNumberUtil> { PhoneNumberUtil.getInstance() }
    // Both caches are ICache singletons. The named qualifiers give each one its own key.
    single<ICache>(named("profileCache")) { MemoryCache() }
    // Consumers must request this cache by the exact same name string; an unqualified ICache
    // request does not match either of these definitions.
    single<ICache>(named("PRODUCT_LIST_NEGATIVE_CACHE")) { MemoryCache() }
    single { PopupPromoProvider() }
    single { ProfileConfigProvider() }
    // The fallback provider receives one dependency, resolved by type when the provider is first
    // created.
    single { ProfileConfigFallbackProvider(get()) }

    // factoryOf resolves every constructor parameter of ProfileConfigTabValidator through get()
    // and builds a new validator per request.
    factoryOf(::ProfileConfigTabValidator)

    single<IAppConfigProvider> { AppConfigProvider() }
    // SubscriptionListMapper is a factory while SubscriptionsProvider below is a single.
    factory { SubscriptionListMapper(get()) }
    single { SubscriptionsProvider() }
    single { YandexSubscriptionProvider() }
    single { AccountManager() }
    single { NoSubscriptionsBannerProvider() }
    single { NoSubscriptionsDialogManager() }
    single { UpsellPromoProvider() }
    single { GetSubscriptionOfferDescriptionUseCase() }
    single { GetProductsUseCase() }
    single { NotificationConfigProvider() }
    single { SubscriptionStore() }
    single { CheckOtpUseCase() }
    single { CheckOtpGidPublicUseCase() }
    single { UpdateUserPinSettingsUseCase() }
    single { SaveUserPhoneUseCase() }
    single { ProceedAuthUseCase() }
    // Unlike the neighbouring auth use cases, this one is rebuilt on each injection, so no
    // instance state carries over between injection sites.
    factory { SendCompleteAuthUseCase() }
    single { UpdateProfileConfigUseCase() }
    // The subscription, item and notification use cases below are factories, giving each injection
    // site its own instance.
    factory { GetSubscriptionsUseCase() }
    factory { GetSubscriptionItemsUseCase() }
    factory { GetNotificationUseCase() }
    // ProductListConverter also gets a fresh instance per request, with one dependency resolved by
    // type.
    factory { ProductListConverter(get()) }

}
