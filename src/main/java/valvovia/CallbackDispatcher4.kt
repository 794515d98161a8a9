/*
 * Routes a one-argument callback to one of many unrelated handlers, chosen by an integer kind
 * fixed at construction. Each call casts the captured target and the incoming item to the types
 * that kind expects, then performs one action on them. Most branches return Unit; kinds 5, 18, 22
 * and 23 return a value the caller can use. Because kind and target are vals, every call on one
 * instance takes the same branch, and no state is kept here between calls beyond what the targets
 * themselves hold.
 */
package valvovia

import android.content.res.TypedArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Dp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.navigationevent.NavigationEventDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.RoomConnectionManager
import androidx.sqlite.db.SupportSQLiteDatabase
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.FragmentProfileSelectBinding
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.handheld.presentationlayer.adapters.ProfileAvatarAdapter
import gpm.tnt_premier.handheld.presentationlayer.adapters.profile.ProfileAdapter
import gpm.tnt_premier.handheld.presentationlayer.dialogs.PromoCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.pincode.RequestPinCodeDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileDeleteBottomDialogFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileSelectFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationDialog
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.presentationlayer.fragments.WebViewFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.PremierButton
import kotlin.reflect.KFunction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import one.premier.base.player.utils.LogStringBuilder
import one.premier.base.player.utils.appendMediaLoadData
import one.premier.core.auth.impl.data.RefreshTokenRepositoryImpl
import one.premier.core.auth.impl.data.network.entity.AuthResultDto
import one.premier.features.player.controls.PositionedContent
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.actions.UI
import one.premier.features.player.listeners.ui.base.PlayerSettingsUiEventsListener
import one.premier.features.player.settings.MobilePlayerSettingsUiEventsListener
import one.premier.features.player.settings.PlayerSetting
import one.premier.features.player.settings.PlayerSettingItem
import one.premier.handheld.presentationlayer.components.RemoveAccountComponent
import one.premier.handheld.presentationlayer.components.RequestOtpChildComponent
import one.premier.handheld.presentationlayer.components.RequestOtpComponent
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss.PlayerMssPage
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditTemplate
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.uikit.toast
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.rewind.common.composable.RewindIconDirection

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver.
 */
class CallbackDispatcher4(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The opt-in is needed because kind 6 calls buildSerialDescriptor, which kotlinx.serialization
     * marks as internal API.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(item: Any?): Any? {
        // A kind paired with a target or item of the wrong type fails at the first cast and
        // throws, so callers must construct the dispatcher with a matching pair.
        return when (kind) {
            0 -> {
                (target as PositionedContent).onTimeLinePositioned.invoke(item as Dp)
                Unit
            }
            1 -> {
                (target as ExoPlayer).removeListener(item as Player.Listener)
                Unit
            }
            2 -> {
                (target as MediaSessionPlayer).removeListener(item as Player.Listener)
                Unit
            }
            3 -> {
                (target as PlayerMssPage).viewModel.dispatch(UI.Mss.OnMssSeasonSelected(item as Int))
                Unit
            }
            4 -> {
                // The listener is nullable, so with a null target each setting is matched but
                // silently ignored. Only quality, playback speed and text track settings are
                // handled; any other setting throws.
                val listener: PlayerSettingsUiEventsListener? = target as MobilePlayerSettingsUiEventsListener?
                when (val setting = (item as PlayerSettingItem).setting) {
                    is PlayerSetting.Quality -> listener?.onQualitySelected(setting.videoQuality)
                    is PlayerSetting.PlaybackSpeed -> listener?.onPlaybackSpeedSelected(setting.playbackSpeedType)
                    is PlayerSetting.TextTrack -> listener?.onTextTrackSelected(setting.textTrack)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            5 -> {
                val desc = target as SerialDescriptor
                // Returns a readable element line rather than Unit, for example "id: kotlin.Int"
                // for an element named id whose descriptor has the serial name kotlin.Int.
                val index = item as Int
                "${desc.getElementName(index)}: ${desc.getElementDescriptor(index).serialName}"
            }
            6 -> {
                // Builds the polymorphic class shape as two elements: a string "type" and a
                // contextual "value". For a base class Foo, the value's descriptor name becomes
                // "kotlinx.serialization.Polymorphic<Foo>".
                val base = target as PolymorphicSerializer<*>
                (item as ClassSerialDescriptorBuilder).apply {
                    element("type", String.serializer().descriptor)
                    element("value",
                        buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + base.baseClass.simpleName + ">", SerialKind.CONTEXTUAL))
                    annotations = base.b
                }
                Unit
            }
            7 -> {
                val tarr = item as TypedArray
                val pbay = (target as PremierButton)
                // If the style attribute is absent, the pending alpha falls back to 1.0, that is,
                // fully opaque.
                pbay.pendingAlpha = tarr.getFloat(gpm.tnt_premier.uikit.R.styleable.PremierButton_pb_pending_alpha, 1.0f)
                pbay.progressDrawable = pbay.createProgressDrawable(tarr)
                Unit
            }
            8 -> {
                val info = target as LoadErrorHandlingPolicy.LoadErrorInfo
                (item as LogStringBuilder).apply {
                    // The retry count is written as text first, followed by whatever load details
                    // appendMediaLoadData adds for the failed load.
                    param("errorCount", info.errorCount.toString())
                    appendMediaLoadData(info.mediaLoadData)
                }
                Unit
            }
            9 -> {
                val fbo = target as LoadErrorHandlingPolicy.FallbackOptions
                (item as LogStringBuilder).apply {
                    // Each of the four fallback counts is logged as a separate named text
                    // parameter, in a fixed order.
                    param("numberOfLocations", fbo.numberOfLocations.toString())
                    param("numberOfTracks", fbo.numberOfTracks.toString())
                    param("numberOfExcludedLocations", fbo.numberOfExcludedLocations.toString())
                    param("numberOfExcludedTracks", fbo.numberOfExcludedTracks.toString())
                }
                Unit
            }
            10 -> {
                val pasa = (target as ProfileAvatarAdapter)
                // The item is an adapter position. The element at that position must be an Avatar,
                // or the cast throws.
                val avatar = pasa.items[item as Int] as Avatar
                // The selected id is stored before the listener runs. notifyDataSetChanged then
                // rebinds every row so the previous and new selections are both redrawn.
                pasa.selectedPhotoId = avatar.id
                pasa.onAvatarSelectedListener.onAvatarSelect(avatar.id)
                pasa.notifyDataSetChanged()
                Unit
            }
            11 -> {
                val req = target as KFunction<*>
                val q = item as String
                // Any input whose length is not exactly four, including an empty one, calls the
                // captured function with an empty string. A four-character input does nothing in
                // this branch.
                if (q.length != 4) {
                    @Suppress("UNCHECKED_CAST")
                    (req as Function1<String, Any?>).invoke("")
                }
                Unit
            }
            12 -> {
                val pdbf = target as ProfileDeleteBottomDialogFragment
                // The toast is only shown while the fragment still has a view, so a result
                // arriving after the view is gone produces no message.
                if (pdbf.view != null) {
                    toast(pdbf.requireContext(), R.string.text_profile_remove_error)
                }
                Unit
            }
            13 -> {
                val pet = target as ProfileEditTemplate
                // The edited text is passed on as-is; any checks on the name happen in the
                // controller.
                pet.controller.changeName(item as String)
                Unit
            }
            14 -> {
                val pf = target as ProfileFragmentCompose
                val str = item as String
                // With no navigator set, the safe call skips navigation and the URL is dropped.
                pf.navigator?.replace(WebViewFragment.newInstance(str))
                Unit
            }
            15 -> {
                (target as ProfileSelectFragment).apply {
                    when (val states = item as States<ProfileListEntity?>) {
                        is Success -> {
                            // On success, the processing overlay and loader are both hidden before
                            // the list is rebuilt.
                            requireBinder().processingView.visibility = View.GONE
                            hideLoader()


                            // Whether the current profile is the main one decides both which
                            // profiles are shown and whether an add entry is offered.
                            val hasMain = states.result?.current?.isMain == true
                            // Cases are checked in order: main-only mode shows just the main
                            // profile, show-all shows the whole list, a main current profile with
                            // a non-empty list also shows the whole list, and otherwise only the
                            // current profile is shown. The last case prefers the copy from the
                            // list and falls back to the current object.
                            val profiles = when {
                                this.showOnlyMainProfile == true -> listOf(states.result?.list?.firstOrNull { it.isMain == true })
                                this.showAll == true -> states.result?.list!!
                                hasMain && !states.result?.list.isNullOrEmpty() -> states.result?.list!!
                                else -> listOf(states.result?.list?.firstOrNull { it.id == states.result?.current?.id } ?: states.result?.current)
                            }

                            // Nulls are dropped here, so a missing main profile in main-only mode
                            // leaves an empty list rather than a null entry.
                            val list = profiles
                                .filterNotNull()
                                .let {
                                    when {
                                        // With a main current profile and fewer than five
                                        // profiles, one add-profile stub is appended. For example,
                                        // three profiles become four entries, while five stay at
                                        // five with no stub.
                                        hasMain && it.size < 5 -> it + Profile.getAddingProfileStub(getString(R.string.add_profile))
                                        else -> it
                                    }
                                }

                            val selected = states.result?.current

                            // A single entry is laid out in one column, and two or more entries
                            // use a two-column grid. For example, one profile without a main
                            // profile gives span 1, while one main profile plus the stub gives
                            // span 2.
                            val spanCount = when {
                                list.size > 1 -> 2
                                else -> 1
                            }

                            val binding = requireBinder()
                            binding.profileRecycler.layoutManager = GridLayoutManager(context, spanCount)
                            // A new adapter is created on every success, so the whole grid is
                            // replaced rather than updated in place.
                            binding.profileRecycler.adapter =
                                ProfileAdapter(list, imageLoaderFeature.value, this, selected)
                        }
                        is Pending -> {
                            // The pending state only shows the overlay and leaves the existing
                            // list in place.
                            requireBinder().processingView.visibility = View.VISIBLE
                        }
                        is Fail -> {
                            // A failure only hides the overlay; no message is shown in this
                            // branch.
                            requireBinder().processingView.visibility = View.GONE
                        }
                    }
                }
                Unit
            }
            16 -> {
                (target as EventFlagHolder).flag.value = true
                Unit
            }
            17 -> {
                val pcd = target as PromoCodeDialog
                val states = item as PromoCodeStates
                when (states) {
                    is PromoCodeStates.Loaded -> {
                        // The title view is read through property delegation each time this state
                        // arrives. Only the Loaded state updates it, and every other state is
                        // ignored.
                        val title by pcd.titleView
                        title.text = states.code
                    }
                }
                Unit
            }
            18 -> {
                // Returns the dispose result, so this callback can serve as the body of a
                // DisposableEffect. inContent is cleared when the effect leaves composition or
                // restarts.
                val model = target as HeaderMuteViewModel
                (item as DisposableEffectScope).onDispose { model.inContent = false }
            }
            19 -> {
                (target as PromocodeActivationDialog).apply {
                    // The item is the URL to open. requireContext throws if the dialog is no
                    // longer attached.
                    customTabsRouter.value.openCustomTab(requireContext(), item as String)
                }
                Unit
            }
            20 -> {
                // Hands the drop event to the receive-content node so it can request drag-and-drop
                // permission.
                dragAndDropRequestPermission(target as ReceiveContentNode, item as DragAndDropEvent)
                Unit
            }
            21 -> {
                (target as RecordingInputConnection).a(item as EditCommand)
                Unit
            }
            // Returns the converted auth result, unlike most branches.
            22 -> (target as RefreshTokenRepositoryImpl).converter.convert(item as AuthResultDto)
            23 -> {
                // The navigation dispatcher is disposed together with the surrounding effect, and
                // the dispose result is returned for DisposableEffect.
                val dispatcher = target as NavigationEventDispatcher
                (item as DisposableEffectScope).onDispose { dispatcher.dispose() }
            }
            24 -> {
                (target as RemoveAccountComponent).controller.removeAccount()
                Unit
            }
            25 -> {
                val roc = target as RequestOtpChildComponent
                // The entered code is sent with the session id from the current state, or an empty
                // id when there is no state yet.
                roc.controller.checkOtp(item as String, roc.currentState?.otpSid ?: "")
                Unit
            }
            26 -> {
                val ro = target as RequestOtpComponent
                // Same as kind 25, for the top-level OTP component instead of the child one.
                ro.controller.checkOtp(item as String, ro.currentState?.otpSid ?: "")
                Unit
            }
            27 -> {
                val rpcd = target as RequestPinCodeDialog
                // The back-press callback is only cast, never used, so any back press goes through
                // the page check below.
                item as OnBackPressedCallback
                // Page 2 returns to the request-pin screen and page 3 dismisses with a Success
                // result. Any other page, including a missing state, dismisses without setting a
                // result.
                when (rpcd.viewModel.value.navigationController.currentState?.page) {
                    2 -> rpcd.viewModel.value.navigationController.openRequestPinScreen()
                    3 -> rpcd.run {
                        result = RequestPinCodeDialog.Result.Success
                        dismiss()
                    }
                    else -> rpcd.dismiss()
                }
                Unit
            }
            28 -> {
                val rid = target as RewindIconDirection
                val draw = item as DrawScope
                val color = Color.White
                // For a 100 by 60 canvas going left, the first triangle's tip is at (0,30) with
                // its base on x=50, and the second's tip is at (50,30) with its base on x=100.
                // Going right, the bases are at x=0 and x=50 and the tips at (50,30) and (100,30).
                val path = Path()

                // Two adjacent triangles pointing in the rewind direction
                when (rid) {
                    RewindIconDirection.Left -> {
                        path.apply {
                            moveTo(0f, draw.size.height / 2)
                            lineTo(draw.size.width / 2, draw.size.height)
                            lineTo(draw.size.width / 2, 0f)
                            lineTo(0f, draw.size.height / 2)

                            moveTo(draw.size.width / 2, draw.size.height / 2)
                            lineTo(draw.size.width, draw.size.height)
                            lineTo(draw.size.width, 0f)
                            lineTo(draw.size.width / 2, draw.size.height / 2)
                        }
                    }

                    RewindIconDirection.Right -> {
                        path.apply {
                            moveTo(0f, 0f)
                            lineTo(0f, draw.size.height)
                            lineTo(draw.size.width / 2, draw.size.height / 2)
                            lineTo(0f, 0f)

                            moveTo(draw.size.width / 2, 0f)
                            lineTo(draw.size.width / 2, draw.size.height)
                            lineTo(draw.size.width, draw.size.height / 2)
                            lineTo(draw.size.width / 2, 0f)
                        }
                    }
                }
                // Both triangles share one path and are filled in a single draw call with solid
                // white.
                draw.drawPath(path = path, color = color)
                Unit
            }
            else -> {
                // Every kind not matched above, whether negative or above 28, lands here and is
                // treated as a Room connection manager receiving the current database.
                val conn = target as RoomConnectionManager
                val currentDb = item as SupportSQLiteDatabase
                conn.g = currentDb
                Unit
            }
        }
    }
}
