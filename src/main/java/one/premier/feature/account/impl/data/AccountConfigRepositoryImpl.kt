package one.premier.feature.account.impl.data

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.AppConfigEntity
import gpm.tnt_premier.features.account.objects.AppConfigFail
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.features.account.objects.AppConfigLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import one.premier.feature.account.entity.AccountAppConfig
import one.premier.feature.account.entity.AccountFeedbackConfig
import one.premier.feature.account.entity.AccountFeedbackConnectionTypeConfig
import one.premier.feature.account.entity.AccountSupportInfo
import one.premier.feature.account.impl.domain.AccountConfigRepository

internal class AccountConfigRepositoryImpl(
    private val accountManager: AccountManager,
    coroutineScope: CoroutineScope,
) : AccountConfigRepository {

    /**
     * Sharing starts eagerly in the given scope, so the value stays current even with no
     * subscribers. The initial value maps the manager's current config right away, so readers get
     * a mapped config before the first emission arrives.
     */
    override val appConfigState: StateFlow<AccountAppConfig> = accountManager.appConfig().map { config ->
        config.mapToAccountAppConfig()
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = accountManager.appConfig().value.mapToAccountAppConfig()
    )

    override fun refreshAppConfig() {
        accountManager.refreshAppConfig()
    }

    private fun AppConfigEntity.mapToAccountAppConfig(): AccountAppConfig {
        return when (this) {
            is AppConfigLoaded -> {
                AccountAppConfig(
                    agreementUrl = result?.agreement?.agreementUrl,
                    privacyBaseUrl = result?.agreement?.privacyBaseUrl,
                    faqUrl = result?.faq?.faqUrl,
                    copyrightText = result?.about?.copyright.orEmpty(),
                    feedbackConfig = result?.feedback?.let { feedback ->
                        AccountFeedbackConfig(
                            body = feedback.body,
                            userGuest = feedback.userGuest,
                            userLogin = feedback.userLogin,
                            connectionType = feedback.connectionType?.let { connectionType ->
                                AccountFeedbackConnectionTypeConfig(
                                    wifi = connectionType.wifi,
                                    mobile = connectionType.mobile,
                                    none = connectionType.none,
                                )
                            }
                        )
                    },
                    supportInfo = result?.supportInfo?.let { supportInfo ->
                        AccountSupportInfo(
                            qrImageUrl = supportInfo.url.orEmpty().trim(),
                            description = supportInfo.description.orEmpty(),
                        )
                    },
                )
            }
            is AppConfigFail,
            AppConfigLoading -> AccountAppConfig()
        }
    }
}
