/*
 * Supplies Koin factory functions for the account feature. Each AccountDefinition carries a fixed
 * kind, and when Koin calls invoke with the resolving scope, the when expression builds the object
 * for that kind. Some branches pull their constructor arguments from that same scope, so those
 * definitions rely on other bindings being registered. One chain runs through kinds 4 to 8: the
 * feature impl takes two interactors, each interactor takes a repository, and the repositories
 * take AccountManager or CredentialHolder plus a qualified CoroutineScope.
 */
package valvovia

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import gpm.premier.component.datalayer.accessors.MemoryCache
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.AuthByCodeMapper
import gpm.tnt_premier.features.account.businesslayer.managers.mappers.ProductListConverter
import gpm.tnt_premier.features.account.businesslayer.managers.mediators.AuthByCodeMediator
import gpm.tnt_premier.features.account.businesslayer.managers.providers.GidAccountProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NotificationConfigProvider
import gpm.tnt_premier.features.account.businesslayer.usecases.CheckOtpGidPublicUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.CheckOtpUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetHeaderLogoUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetNotificationCountUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetNotificationUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionItemsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.ProceedAuthUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.SaveUserPhoneUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.SendCompleteAuthUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateProfileConfigUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.UpdateUserPinSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import one.premier.feature.account.impl.AccountFeatureImpl
import one.premier.feature.account.impl.data.AccountConfigRepositoryImpl
import one.premier.feature.account.impl.data.AccountUserProfileRepositoryImpl
import one.premier.feature.account.impl.di.accountFeatureScopeQualifier
import one.premier.feature.account.impl.domain.AccountConfigInteractor
import one.premier.feature.account.impl.domain.AccountConfigRepository
import one.premier.feature.account.impl.domain.AccountUserProfileInteractor
import one.premier.feature.account.impl.domain.AccountUserProfileRepository
import one.premier.ui.about.handheld.impl.AboutScreenHandheldUiFeatureImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions of the account modules; [kind] selects which instance is built. */
class AccountDefinition(val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * params is never read. Only kinds 0 to 28 have their own branch; any other value, including a
     * negative one, falls through to a new MemoryCache.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Kinds 0, 2 and 3 each build a separate scope with a SupervisorJob, so one failing child
        // coroutine does not cancel its siblings or the scope.
        0 -> CoroutineScope(SupervisorJob())
        1 -> AboutScreenHandheldUiFeatureImpl()
        2 -> CoroutineScope(SupervisorJob())
        3 -> CoroutineScope(SupervisorJob())
        // Both interactors are resolved from the scope when this runs, so their definitions must
        // be registered in that scope or resolution fails.
        4 -> AccountFeatureImpl(scope.get(AccountConfigInteractor::class, null, null), scope.get(AccountUserProfileInteractor::class, null, null))
        5 -> AccountConfigInteractor(scope.get(AccountConfigRepository::class, null, null))
        6 -> AccountUserProfileInteractor(scope.get(AccountUserProfileRepository::class, null, null))
        // Takes the CoroutineScope registered under accountFeatureScopeQualifier. A lookup with a
        // null qualifier would resolve a different definition.
        7 -> AccountConfigRepositoryImpl(scope.get(AccountManager::class, null, null), scope.get(CoroutineScope::class, accountFeatureScopeQualifier, null))
        8 -> AccountUserProfileRepositoryImpl(scope.get(CredentialHolder::class, null, null), scope.get(CoroutineScope::class, accountFeatureScopeQualifier, null))
        // Kinds 9 to 22 and 24 to 26 use no-argument constructors and take nothing from the scope.
        9 -> GetProductsUseCase()
        10 -> NotificationConfigProvider()
        11 -> AuthByCodeMediator()
        12 -> GetHeaderLogoUseCase()
        13 -> GetNotificationCountUseCase()
        14 -> SubscriptionStore()
        15 -> CheckOtpUseCase()
        16 -> CheckOtpGidPublicUseCase()
        17 -> UpdateUserPinSettingsUseCase()
        18 -> SaveUserPhoneUseCase()
        19 -> GidAccountProvider()
        20 -> ProceedAuthUseCase()
        21 -> SendCompleteAuthUseCase()
        22 -> UpdateProfileConfigUseCase()
        // Needs an Android Context from the scope, as kind 27 does, so resolution fails where no
        // Context is registered.
        23 -> AuthByCodeMapper(scope.get(Context::class, null, null))
        24 -> GetSubscriptionsUseCase()
        25 -> GetSubscriptionItemsUseCase()
        26 -> GetNotificationUseCase()
        27 -> ProductListConverter(scope.get(Context::class, null, null))
        // getInstance returns the library's shared instance, so this kind yields the same object
        // on every call rather than a fresh one.
        28 -> PhoneNumberUtil.getInstance()
        else -> MemoryCache()
    }
}
