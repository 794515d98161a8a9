/*
 * Builds a feedback email from a configurable body template and opens it in a mail app, but only
 * while the app is in the foreground. The template comes from the feedback config in the account
 * feature's app config state. Its square-bracket placeholders are replaced with version and build
 * data, device data, connection type, profile fields and login. Building the data and opening the
 * draft run inside one runCatching, so a failure in either ends in the single "mail client not
 * installed" toast.
 */
package one.premier.feature.feedback.email.impl.domain

import one.premier.core.config.ConfigFeature
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.feature.account.AccountFeature
import one.premier.feature.account.entity.AccountUserProfile
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.feedback.email.impl.R
import one.premier.feature.feedback.email.impl.domain.entity.FeedbackEmailData
import one.premier.feature.feedback.email.impl.domain.repository.AppForegroundStateRepository
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackEmailSenderRepository
import one.premier.feature.feedback.email.impl.domain.repository.FeedbackErrorNotifierRepository
import one.premier.shared.common.resources.TextResource

internal class OpenFeedbackEmailDraftInteractor(
    private val accountFeature: AccountFeature,
    private val configFeature: ConfigFeature,
    private val connectivityStateFeature: ConnectivityStateFeature,
    private val deviceInfoFeature: DeviceInfoFeature,
    private val appForegroundStateRepository: AppForegroundStateRepository,
    private val feedbackEmailSenderRepository: FeedbackEmailSenderRepository,
    private val feedbackErrorNotifierRepository: FeedbackErrorNotifierRepository
) {

    fun openMailClientWithFeedbackDraft() {
        // Returns silently when no activity of the app is started, so nothing is launched and no
        // toast is shown from the background.
        if (!appForegroundStateRepository.isInForeground()) return
        runCatching { feedbackEmailSenderRepository.openDraft(createEmailData()) }
            .onFailure {
                feedbackErrorNotifierRepository.showMailClientNotInstalled()
            }
    }

    /**
     * With no app config yet, or no body in it, the template chain is skipped and the body is an
     * empty string. The recipient and subject always come from string resources.
     */
    private fun createEmailData(): FeedbackEmailData {
        val feedbackConfig = with(accountFeature) {
            appConfigState.value?.feedbackConfig
        }
        val isDeviceRooted = deviceInfoFeature.isDeviceRooted
        return FeedbackEmailData(
            emailTo = TextResource(R.string.feedback_email),
            subject = TextResource(R.string.feedback_email_subject),
            body = TextResource(
                feedbackConfig?.body
                    ?.let { bodyTemplate ->
                        val userProfile: AccountUserProfile? = accountFeature.userProfileState.value
                        // Profile and authorization are read once here, so all placeholders in one
                        // call see the same state.
                        val isAuthorized = accountFeature.isAuthorized()
                        // Each replace works on the result of the previous one and replaces every
                        // occurrence of its token, not just the first.
                        bodyTemplate
                            .let { template ->
                                // строки с данными профиля остаются только у авторизованных
                                if (!isAuthorized) {
                                    // For guests, each whole line containing [title_profile],
                                    // [uuid_profile] or [passmedia_id] is removed along with its
                                    // line break. For example, "A\nProfile: [title_profile]\nB"
                                    // becomes "A\nB".
                                    profileLineRegex.replace(
                                        input = template,
                                        replacement = ""
                                    )
                                } else template
                            }
                            .replace(PLACEHOLDER_VERSION, configFeature.version.name)
                            .replace(PLACEHOLDER_VERSION_CODE, configFeature.version.code.toString())
                            .replace(PLACEHOLDER_BUILD_TYPE, configFeature.buildType)
                            .replace(PLACEHOLDER_PROFILE_TITLE, userProfile?.profileTitle.orEmpty())
                            .replace(PLACEHOLDER_PROFILE_UUID, userProfile?.profileId.orEmpty())
                            .replace(PLACEHOLDER_BUILD_FLAVOR, configFeature.flavor)
                            .replace(PLACEHOLDER_DEVICE, deviceInfoFeature.deviceName)
                            .replace(PLACEHOLDER_OS_VERSION, configFeature.osVersion)
                            .replace(PLACEHOLDER_ROOT, isDeviceRooted.toString())
                            .replace(
                                PLACEHOLDER_CONNECTION_TYPE,
                                with(connectivityStateFeature.state.value) {
                                    // Only an Active state picks a named type. Wi-Fi uses the
                                    // config's wifi label or "Wi-Fi", and cellular uses the mobile
                                    // label or "WWAN". Any other state or type uses the none
                                    // label, or empty text if that is unset.
                                    when {
                                        this is ConnectivityState.Active && connectivityType is ConnectivityType.WiFi -> {
                                            feedbackConfig.connectionType?.wifi ?: "Wi-Fi"
                                        }

                                        this is ConnectivityState.Active && connectivityType is ConnectivityType.Cellular -> {
                                            feedbackConfig.connectionType?.mobile ?: "WWAN"
                                        }

                                        else -> feedbackConfig.connectionType?.none.orEmpty()
                                    }
                                }
                            )
                            .replace(
                                PLACEHOLDER_USER,
                                if (isAuthorized) {
                                    // The login is put into the config's userLogin pattern before
                                    // that pattern fills [user]. Guests get the userGuest text,
                                    // and a missing pattern leaves [user] empty. For example,
                                    // "Login: [login]" with login "demo" gives "Login: demo".
                                    feedbackConfig.userLogin?.replace(
                                        PLACEHOLDER_LOGIN,
                                        accountFeature.login
                                    )
                                } else {
                                    feedbackConfig.userGuest
                                }.orEmpty()
                            )
                            .replace(PLACEHOLDER_PASSMEDIA_ID, userProfile?.passMediaId.orEmpty())
                            .let { template ->
                                if (template.contains(PLACEHOLDER_CID)) {
                                    // The device CID is read only when the template contains
                                    // [cid], so templates without it never touch that value.
                                    template.replace(PLACEHOLDER_CID, deviceInfoFeature.cid)
                                } else template
                            }
                    }
                    .orEmpty()
            )
        )
    }

    /**
     * Placeholder tokens are matched as literal text, including the square brackets.
     */
    private companion object {

        const val PLACEHOLDER_VERSION = "[version]"
        const val PLACEHOLDER_VERSION_CODE = "[version_code]"
        const val PLACEHOLDER_BUILD_TYPE = "[build_type]"
        const val PLACEHOLDER_BUILD_FLAVOR = "[build_flavor]"
        const val PLACEHOLDER_PROFILE_TITLE = "[title_profile]"
        const val PLACEHOLDER_PROFILE_UUID = "[uuid_profile]"
        const val PLACEHOLDER_PASSMEDIA_ID = "[passmedia_id]"
        const val PLACEHOLDER_DEVICE = "[device]"
        const val PLACEHOLDER_OS_VERSION = "[os_version]"
        const val PLACEHOLDER_ROOT = "[root_privileges]"
        const val PLACEHOLDER_CONNECTION_TYPE = "[connection_type]"
        const val PLACEHOLDER_LOGIN = "[login]"
        const val PLACEHOLDER_USER = "[user]"
        const val PLACEHOLDER_CID = "[cid]"

        // чтобы строка [title_profile]...[passmedia_id] исчезала из текста при guest
        val profilePlaceholders = listOf(
            PLACEHOLDER_PROFILE_TITLE,
            PLACEHOLDER_PROFILE_UUID,
            PLACEHOLDER_PASSMEDIA_ID
        )

        /**
         * Multiline mode makes ^ match at each line start, and the escaped tokens keep their
         * brackets literal. The trailing \r?\n or end of input lets the last line match too.
         */
        val profileLineRegex = """
                (?m)^.*(?:${profilePlaceholders.joinToString("|") { Regex.escape(it) }}).*(?:\r?\n|$)
            """.trimIndent().toRegex()

    }

}
