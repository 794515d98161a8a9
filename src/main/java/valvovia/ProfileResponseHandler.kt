/*
 * Turns the (value, error) pair from a profile request into actions for the controller's
 * dispatcher. For a logout result it instead applies changes to the controller's managers. Each
 * branch casts value and error to the types its own request produces, so a pair of the wrong type
 * throws ClassCastException. Errors that qualify for graceful degradation are also reported to
 * business metrics with a fixed message, in addition to the normal dispatch.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.InvalidData
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessLogoutEvent
import gpm.tnt_premier.features.account.businesslayer.managers.ProfileError
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import java.net.UnknownHostException
import one.premier.base.errors.models.GetProfileConfigError
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.profile.presentation.controllers.ProfileController
import one.premier.features.profile.presentation.objects.ProfileItem
import one.premier.features.profile.presentation.stores.ProfileStore
import one.premier.logger.Logger

class ProfileResponseHandler(
    private val controller: ProfileController,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    // kind selects the handled response: 0 profile config, 1 notifications,
    // 2 profile list, otherwise logout
    override fun invoke(value: Any?, error: Any?) {
        when (kind) {
            0 -> {
                // A non-null response wins over any error; the error is only examined when the
                // response is null.
                val response = value as ProfileConfigResponse?
                val e = error as Throwable?
                if (response != null) {
                    val list = response.result?.settingsMenu
                    // A missing result, a null settingsMenu or an empty list all dispatch Success
                    // with no items.
                    if (list.isNullOrEmpty()) {
                        controller.dispatcher.handle(ProfileStore.OptionsAction(Success(emptyList<ProfileItem>())))
                    } else {
                        // Options are mapped with the current authorization flag, then passed
                        // through prepareOptions before dispatch.
                        val items = controller.prepareOptions(
                            controller.mapper.mapOptions(list, controller.accountManager.isAuthorized())
                        )
                        controller.dispatcher.handle(ProfileStore.OptionsAction(Success(items)))
                    }
                } else if (e != null) {
                    if (e is ApiException) {
                        // API code 4000 becomes InvalidData without logging; every other API code
                        // is logged and dispatched as GetProfileConfigError.
                        val fail: Fail<List<ProfileItem>> = if (e.code == 4000) {
                            InvalidData()
                        } else {
                            Logger.error("ProfileController", Throwable("ProfileConfig exception in ProfileController. $e"))
                            Fail(GetProfileConfigError())
                        }
                        controller.dispatcher.handle(ProfileStore.OptionsAction(fail))
                    } else if (e !is UnknownHostException) {
                        Logger.error("ProfileController", Throwable("ProfileConfig exception in ProfileController. $e"))
                        val fail = Fail<List<ProfileItem>>(GetProfileConfigError())
                        controller.dispatcher.handle(ProfileStore.OptionsAction(fail))
                    }
                } else {
                    // When both value and error are null, a Fail with a null cause is still
                    // dispatched.
                    val fail = Fail<List<ProfileItem>>(null)
                    controller.dispatcher.handle(ProfileStore.OptionsAction(fail))
                }
            }
            1 -> {
                val list = value as List<*>?
                val e = error as Throwable?
                val count = list?.size ?: 0
                controller.dispatcher.handle(ProfileStore.NotificationsCounterAction(count))
                // The metric is sent in addition to the counter update, not in place of it.
                if (e != null && e.isGracefulDegradationCandidate()) {
                    controller.businessMetricsFeature.sendBusinessMetrics(
                        GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                            e,
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u0434\u0430\u043d\u043d\u044b\u0445 /app/v2/messages"
                        )
                    )
                }
            }
            2 -> {
                val entity = value as ProfileListEntity?
                val e = error as ProfileError?
                if (e != null) {
                    val cause = e.cause
                    // Only a ProfilesListError whose cause qualifies is reported, and the metric
                    // is built from the ProfileError itself.
                    if (cause != null && cause.isGracefulDegradationCandidate() && e is ProfileError.ProfilesListError) {
                        controller.businessMetricsFeature.sendBusinessMetrics(
                            GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                                e,
                                "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u0434\u0430\u043d\u043d\u044b\u0445 /app/v2/profile/list"
                            )
                        )
                    }
                }
                val cause = e?.cause
                // A present entity wins: it triggers a profile config fetch and dispatches
                // Success. Otherwise the cause decides: API code 1411 gives InvalidData, and 1402
                // for a signed-out user gives Success(null). Anything else gives Fail, including a
                // null cause when both value and error are null.
                val states: States<ProfileListEntity?> = if (entity != null) {
                    controller.getProfileConfig()
                    Success(entity)
                } else if (cause is ApiException) {
                    if (cause.code == 1411) {
                        InvalidData()
                    } else if (cause.code == 1402 && !controller.accountManager.isAuthorized()) {
                        Success(null)
                    } else {
                        Fail(cause)
                    }
                } else {
                    Fail(cause)
                }
                controller.dispatcher.handle(ProfileStore.ProfileAction(states))
            }
            else -> {
                // Any non-null Boolean, true or false, is treated as a completed logout.
                val result = value as Boolean?
                val e = error as Throwable?
                if (result != null) {
                    AuthSuccessLogoutEvent().send()
                    controller.contentAccessManager.setRequiredOtpVerify(false)
                    controller.contentAccessManager.resetSkipAgeRestrictedTimeOut()
                    controller.promocodeManager.authAfterPromocodeActivated = false
                    controller.updateProfileInfo()
                    controller.downloadFeature.pauseAllDownloads()
                } else {
                    // A failed logout is dispatched as an options failure carrying the raw error,
                    // which may be null.
                    val fail = Fail<List<ProfileItem>>(e)
                    controller.dispatcher.handle(ProfileStore.OptionsAction(fail))
                }
            }
        }
    }
}
