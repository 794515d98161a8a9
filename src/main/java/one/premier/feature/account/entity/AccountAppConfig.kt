package one.premier.feature.account.entity

data class AccountAppConfig(
    val agreementUrl: String? = null,
    val privacyBaseUrl: String? = null,
    val faqUrl: String? = null,
    val copyrightText: String = "",
    val feedbackConfig: AccountFeedbackConfig? = null,
    val supportInfo: AccountSupportInfo? = null
)
