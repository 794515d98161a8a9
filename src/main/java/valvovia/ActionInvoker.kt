/*
 * Packs many small no-argument callbacks into one function type. Each instance holds a target
 * object and an index, and invoke picks a branch by the index, casts the target to the type that
 * branch expects, and runs it. A branch either returns a value built from the target, performs a
 * side effect and returns Unit, or returns a log message string. Both fields are set once at
 * construction, so an instance takes the same branch on every call. Callers must pair each index
 * with a target of the matching type, or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package valvovia

import androidx.compose.ui.tooling.animation.PreviewAnimationClock

import coil3.network.okhttp.asNetworkClient

import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.datalayer.adapters.OkRetryCallback
import gpm.tnt_premier.feature.analytics.events.profile.mobile.delete.ProfileDeleteSuccessEvent
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigFallbackProvider
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileDeleteBottomDialogFragment
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

import okhttp3.Call

import one.premier.core.vpn.VpnStateFeature
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.impl.presentation.PaymentViewModel
import one.premier.feature.payment.impl.presentation.entity.PollingState
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.data.errors.PlayerError
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.pip.PipPlaybackBroadcastReceiver
import one.premier.features.player.settings.model.MobilePlayerSettingsViewModel
import one.premier.features.player.settings.model.PlayerSettingsState
import one.premier.features.profilecreate.business.analtyics.events.ProfileElementClickEnterCodeFromSmsEvent
import one.premier.handheld.presentationlayer.components.NavigationSettingsPinDisablingComponent
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss.PlayerMssPage
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileCreateKidsPage
import one.premier.handheld.presentationlayer.compose.pages.profile.ProfileCreatePage
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsListTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileListTemplate
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfilePinCodeSettingsTemplate
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditKidsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.handheld.vpn.regulation.VpnRegulationObserver

import ru.renritec.player.mediasession.MediaSessionPlayer

/**
 * Implementing () -> Any? lets an instance be passed wherever a plain lambda returning any value
 * is accepted.
 */
public class ActionInvoker(
    @JvmField
    public val target: Any?,
    @JvmField
    public val index: Int,
) : () -> Any? {
    public override fun invoke(): Any? {
        val c = this.index
        val obj = this.target
        // Indexes 0 to 28 have their own branches. Any other value, negatives included, falls to
        // the last branch, which accepts a null target and yields text such as "Promo UNKNOWN
        // button clicked: null".
        when (c) {
            0 -> return (obj as NavigationSettingsPinDisablingComponent).binding.context
            1 -> {
                (obj as NotificationsListTemplate).controller.refresh()
                return Unit
            }
            // Wraps the OkHttp call factory so Coil can use it as its network client.
            2 -> return (obj as Call.Factory).asNetworkClient()
            3 -> {
                val callback = obj as OkRetryCallback
                // An OkHttp Call can be executed only once, so the stored call is cloned into a
                // fresh identical request and enqueued asynchronously with the same callback.
                callback.apiCall.clone().enqueue(callback.callback)
                return Unit
            }
            // The nullable cast lets a null state through, which gives the text "Handle polling
            // state null".
            4 -> return "Handle polling state " + (obj as PollingState?)
            5 -> {
                val success = obj as PaymentStatusResult.Success
                return "handled with " + success.payment.status + " " + success
            }
            6 -> return (obj as PaymentViewModel).stateValue as PaymentState
            7 -> return (obj as PipPlaybackBroadcastReceiver).loggingFeature.createLogger("PipPlaybackBroadcastReceiver")
            8 -> {
                val playerActivity = obj as PlayerActivity
                return VpnRegulationObserver(
                    playerActivity,
                    playerActivity.vpnStateFeature.value as VpnStateFeature,
                    playerActivity.regulationCheckFeature.value as RegulationCheckFeature,
                )
            }
            9 -> return PlayerBottomSheetDialog.invokeSuperCancel(obj as PlayerBottomSheetDialog)
            // A null error passes the nullable cast and makes the is-check false, so the result is
            // true only for a QualityWarningRequired error.
            10 -> return (obj as PlayerError?) is PlayerRequirementsError.QualityWarningRequired
            // Returns the target itself, null included, once its type has been checked.
            11 -> return obj as MediaSessionPlayer?
            12 -> {
                (obj as PlayerMssPage).viewModel.dispatch(UI.Mss.OnRetry)
                return Unit
            }
            13 -> {
                val settingsDialog = obj as PlayerSettingsDialog
                val stateValue = settingsDialog.playerViewModel.stateValue
                val arguments = settingsDialog.arguments
                // Playback speed is shown only when the dialog has an arguments bundle that holds
                // ARG_SHOW_PLAYBACK_SPEED set to true. A missing bundle or a missing key gives
                // false.
                val build = PlayerSettingsState.Companion.build(
                    stateValue,
                    arguments != null && arguments.getBoolean("ARG_SHOW_PLAYBACK_SPEED", false),
                )
                return MobilePlayerSettingsViewModel.Factory(build)
            }
            // Only the action's simple class name goes into the message, not its field values.
            14 -> return ComposeAndStringUtils.concatThree(
                "Action ",
                (obj as PlayerAction).javaClass.simpleName,
                " can't be processed. Player is not ready.",
            )
            15 -> {
                // Descriptor of an open polymorphic hierarchy bound to the serializer's base class
                val serializer = obj as PolymorphicSerializer<*>
                return buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = IndexedCallback(serializer, 6),
                ).withContext(serializer.baseClass)
            }
            16 -> {
                val holder = obj as BoundsHolder
                // True only when both bounds and size hold values; if either is null the result is
                // false.
                return holder.bounds.value != null && holder.size.value != null
            }
            17 -> {
                val clock = obj as PreviewAnimationClock
                // Takes the largest getMaxDuration over the items returned by d(), or null when
                // there are none, which then counts as 0.
                val transitionIterator = clock.d().iterator()
                val transitionDuration: Long? = if (!transitionIterator.hasNext()) {
                    null
                } else {
                    var max = transitionIterator.next().getMaxDuration()
                    while (transitionIterator.hasNext()) {
                        val maxDuration = transitionIterator.next().getMaxDuration()
                        if (max < maxDuration) {
                            max = maxDuration
                        }
                    }
                    max
                }
                val l2 = transitionDuration ?: 0L
                // Takes the same kind of maximum over getMaxDurationPerIteration of the values in
                // e, again counting as 0 when there are none.
                val iterator = clock.e.values.iterator()
                var infiniteDuration: Long? = null
                if (iterator.hasNext()) {
                    var max = iterator.next().getMaxDurationPerIteration()
                    while (iterator.hasNext()) {
                        val maxDurationPerIteration = iterator.next().getMaxDurationPerIteration()
                        if (max < maxDurationPerIteration) {
                            max = maxDurationPerIteration
                        }
                    }
                    infiniteDuration = max
                }
                // Returns the larger of the two maxima. For example, durations 300 and 500 with a
                // per-iteration maximum of 400 give 500, and with both collections empty the
                // result is 0.
                return Math.max(l2, infiniteDuration ?: 0L)
            }
            18 -> return isTv((obj as ProfileConfigFallbackProvider).context)
            19 -> {
                (obj as ProfileCreateKidsPage).onBackClick()
                return Unit
            }
            20 -> {
                val template = obj as ProfileCreateKidsTemplate
                // The analytics event is sent before the OTP request, so it is already recorded
                // even if requestOtp throws.
                ProfileElementClickEnterCodeFromSmsEvent().send()
                template.controller.requestOtp()
                return Unit
            }
            21 -> {
                val page = obj as ProfileCreatePage
                return ProfileCreateTemplate(
                    page.controller,
                    page.errorHandler,
                    page.onProfileCreate,
                )
            }
            22 -> {
                val profileDeleteBottomDialogFragment = obj as ProfileDeleteBottomDialogFragment
                // The success event is sent before the activity check, so it goes out even when
                // the fragment has no activity. In that case only the finish call is skipped.
                ProfileDeleteSuccessEvent(profileDeleteBottomDialogFragment.profile.restriction).send()
                val activity = profileDeleteBottomDialogFragment.activity
                if (activity == null) {
                    return Unit
                }
                activity.finish()
                return Unit
            }
            23 -> {
                val fragment = obj as ProfileDownloadsFragment
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch must run while it is attached.
                return ShowcasesClickListener(
                    fragment.requireContext(),
                    fragment.appNavigator,
                )
            }
            // requireActivity throws if the fragment is detached; otherwise the hosting activity
            // is closed.
            24 -> {
                (obj as ProfileEditFragmentCompose).requireActivity().finish()
                return Unit
            }
            25 -> {
                val profileEditKidsFragmentCompose = obj as ProfileEditKidsFragmentCompose
                // -1 is Activity.RESULT_OK. Setting it before finish lets the launching screen
                // receive the result.
                profileEditKidsFragmentCompose.requireActivity().setResult(-1)
                profileEditKidsFragmentCompose.requireActivity().finish()
                return Unit
            }
            26 -> {
                val profileEditKidsTemplate = obj as ProfileEditKidsTemplate
                // Saves whatever profile editedProfile holds at the moment of invocation.
                profileEditKidsTemplate.controller.saveProfile(profileEditKidsTemplate.editedProfile)
                return Unit
            }
            27 -> {
                val template = obj as ProfileListTemplate
                // The listener receives the login event together with the template's nav
                // controller.
                template.listener.invoke(ProfileFragmentCompose.ProfileEvent.LoginClick, template.navController)
                return Unit
            }
            28 -> {
                (obj as ProfilePinCodeSettingsTemplate).listener.invoke(ProfileEditFragmentCompose.Event.OnResetPinClick)
                return Unit
            }
            else -> return "Promo UNKNOWN button clicked: " + (obj as OnboardingActionType?)
        }
    }
}
