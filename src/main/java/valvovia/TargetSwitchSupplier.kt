/*
 * Dispatches one invoke call to one of thirty behaviours chosen by index, each applied to a single
 * target captured at construction. Every branch first casts target to the type it expects, so a
 * null target, or a target that does not match the index, fails with an exception when invoke
 * runs, not at construction. Branches either compute and return a value, such as a decoded GIF, a
 * Compose or Android object or a state read, or perform a side effect and return Unit.
 */
package valvovia

import android.graphics.Bitmap
import android.graphics.Movie
import android.net.Uri
import android.os.BaseBundle
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material.RippleDefaults
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView
import androidx.compose.ui.node.invalidateDraw
import androidx.media3.cast.MediaRouteButtonState
import androidx.media3.common.Tracks

import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.ImageSource
import coil3.gif.GifDecoder
import coil3.gif.MovieDrawable
import coil3.gif.animatedTransformation
import coil3.gif.animationEndCallback
import coil3.gif.animationStartCallback
import coil3.gif.repeatCount
import coil3.gif.internal.animatable2CompatCallbackOf
import coil3.gif.internal.maybeWrapImageSourceToRewriteFrameDelay
import coil3.request.Options
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.util.isHardware

import com.airbnb.lottie.compose.LottieAnimationState

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.HelpFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.HistoryViewModel
import gpm.tnt_premier.objects.account.ProfileConfigLoaded

import io.ktor.http.content.PartData
import io.ktor.utils.io.jvm.javaio.toInputStream

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.KTypeParameterBase
import kotlin.jvm.internal.KotlinGenericDeclaration
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel

import one.premier.base.player.utils.trackTypeToString
import one.premier.composeatomic.tv.IndicationWithoutFocusRippleNodeFactory
import one.premier.feature.in_app_review.api.entity.InAppReviewState
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.feature.in_app_review.ui.impl.InAppReviewDialogFeatureImpl
import one.premier.feature.in_app_review.ui.impl.logger
import one.premier.feature.in_app_review.ui.impl.ui.InAppReviewViewModel
import one.premier.features.billing.presentationlayer.fragment.MobileRestoreSubscriptionDialog
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.plugins.content.VideoContent

import ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity
import ru.ralveto.sdk.presentationlayer.GidLoginButton

class TargetSwitchSupplier(@JvmField val target: Any?, @JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indexes 0 to 28 each have their own branch; any other value, including a negative one,
        // falls to the last branch, which expects a Ref.BooleanRef.
        when (this.index) {
            0 -> return target.let {
                    GidInternalAuthActivity.h(it as GidInternalAuthActivity)
                }
            1 -> return target.let {
                    GidLoginButton.a(it as GidLoginButton)
                }
            // Decodes the GIF held by the GifDecoder target through android.graphics.Movie and
            // wraps it in a MovieDrawable, producing a DecodeResult that is never marked as
            // sampled.
            2 -> return target.let { decoder ->
                    val imageSource: ImageSource = (decoder as GifDecoder).a
                    val options: Options = decoder.b
                    // Movie decodes whatever source this call returns, not the original
                    // imageSource.
                    val wrappedSource: ImageSource = (maybeWrapImageSourceToRewriteFrameDelay(
                        imageSource,
                        decoder.c
                    ))
                    // use closes the wrapped source once decodeStream returns, and also when it
                    // throws.
                    val decodeStream = wrappedSource.use {
                        Movie.decodeStream(it.source().inputStream())
                    }
                    // decodeStream returns null for unreadable data; a movie with zero or negative
                    // width or height is rejected the same way.
                    if (decodeStream == null || decodeStream.width() <= 0 || decodeStream.height() <= 0) {
                        throw IllegalStateException("Failed to decode GIF.")
                    }
                    // The opacity check comes first: an opaque GIF with allowRgb565 gets RGB_565
                    // even when bitmapConfig is HARDWARE. Otherwise HARDWARE becomes ARGB_8888,
                    // and any other config, such as ALPHA_8, passes through unchanged.
                    val config = if (decodeStream.isOpaque() && options.allowRgb565) Bitmap.Config.RGB_565 else if (
                        options.bitmapConfig.isHardware
                    ) Bitmap.Config.ARGB_8888 else options.bitmapConfig
                    val movieDrawable = MovieDrawable(decodeStream, config, options.scale)
                    // A repeatCount of -2 leaves the drawable's own setting in place; any other
                    // value, such as 0 or 3, is passed on.
                    if (options.repeatCount != -2) {
                        movieDrawable.setRepeatCount(options.repeatCount)
                    }
                    val animationStartCallback = options.animationStartCallback
                    val animationEndCallback = options.animationEndCallback
                    // The start and end callbacks are combined into one registration, and nothing
                    // is registered when both are null.
                    if (animationStartCallback != null || animationEndCallback != null) {
                        movieDrawable.registerAnimationCallback(
                            animatable2CompatCallbackOf(
                                animationStartCallback,
                                animationEndCallback
                            )
                        )
                    }
                    movieDrawable.setAnimatedTransformation(options.animatedTransformation)
                    DecodeResult(
                        image = movieDrawable.asImage(),
                        isSampled = false
                    )
                }
            3 -> return target.let {
                    // Creates a new ComposeInputMethodManager on every call, for the view that
                    // hosts the node.
                    ComposeInputMethodManager((it as DelegatableNode).requireView())
                }
            4 -> {
                target.let {
                    (it as HeaderMuteViewModel).mute()
                }
                return Unit
            }
            5 -> {
                // popBackStack only enqueues the pop on the parent FragmentManager, so the
                // fragment is still present when Unit is returned.
                target.let {
                    (it as HelpFragmentCompose).getParentFragmentManager().popBackStack()
                }
                return Unit
            }
            // The as? cast yields null whenever the profile config state is not
            // ProfileConfigLoaded, while the earlier as AccountManager cast throws on a mismatch.
            6 -> return target.let {
                    ((it as HistoryViewModel).accountManager.value as AccountManager).profileConfigState().value as? ProfileConfigLoaded
                }
            7 -> return target as CoroutineContext
            8 -> {
                target.let {
                    val inAppReviewDialogFeatureImpl = it as InAppReviewDialogFeatureImpl
                    logger.debug("Запущен in-app-review")
                    // The popup analytics event is sent only when the review state carries a
                    // trigger; Unit is returned either way, after the debug log line.
                    val trigger: TriggerType? = (inAppReviewDialogFeatureImpl.reviewFeature.state.value as InAppReviewState).trigger
                    if (trigger != null) {
                        inAppReviewDialogFeatureImpl.storeAnalytics.sendShowReviewPopup(trigger)
                    }
                    return Unit
                }
            }
            // Reads isChildProfile from the current value of accountState, which must be an
            // AccountManager.
            9 -> return ((target as InAppReviewViewModel).accountState.value as AccountManager).isChildProfile
            10 -> return target.let {
                    val it2 = it as IndicationWithoutFocusRippleNodeFactory
                    val rippleAlpha = RippleDefaults.rippleAlpha(it2.color, it2.lightTheme)
                    // Keeps the default dragged, hovered and pressed alphas for the factory's
                    // color and theme, but sets the focused alpha to 0.
                    RippleAlpha(rippleAlpha.draggedAlpha, 0.0f, rippleAlpha.hoveredAlpha, rippleAlpha.pressedAlpha)
                }
            11 -> return target.let {
                    // Looks up the platform input method service by its "input_method" name; if
                    // the lookup returns null, the cast below throws.
                    val systemService = (it as InputMethodManagerImpl).a.context.getSystemService("input_method")
                    systemService as InputMethodManager
                }
            12 -> return com.misavel.prevention.J3.a(target as com.misavel.prevention.J3)
            13 -> return target.let {
                    ((it as KTypeParameterBase).b as? KotlinGenericDeclaration)?.findJavaDeclaration()
                }
            14 -> return target.let {
                    (it as Ref.ObjectRef<MutableState<LayoutCoordinates?>>).element.value
                }
            15 -> {
                target.let {
                    val node = (it as LazyLayoutItemAnimator).j
                    // The draw is invalidated only when the field is non-null; Unit is returned in
                    // both cases.
                    if (node != null) {
                        node.invalidateDraw()
                    }
                    return Unit
                }
            }
            16 -> return target.let {
                    // Passing false as the second argument creates the connection as a non-full
                    // editor.
                    BaseInputConnection((it as LegacyTextInputMethodRequest).a, false)
                }
            17 -> return (target as LazyGridState).layoutInfo.visibleItemsInfo
            // Builds a label that starts with "Group.Type: " and continues with the text
            // trackTypeToString gives for the group's type.
            18 -> return StringAndMathHelpers.appendString("Group.Type: ", target.let {
                trackTypeToString((it as Tracks.Group).type)
            })
            19 -> return (target as LottieAnimationState).value
            20 -> {
                return RememberHelper.withPrefix(target as Uri, "onMediaItemManifestChanged: ")
            }
            21 -> return target.let {
                    val params = it as MarqueeSpacingParams
                    // An offset is returned only when startOffset exceeds endOffset and the
                    // animation is either not WhileFocused or currently focused. For example,
                    // start 120, end 80 and a spacing() of 16 give 136f, while start 80 and end
                    // 120 give null. The returns inside let exit invoke directly.
                    if (params.startOffset.intValue > params.endOffset.intValue) {
                        if (params.animationMode.value != MarqueeAnimationMode.WhileFocused || params.isFocused.value
                        ) {
                            return (params.startOffset.intValue + params.spacing()).toFloat()
                        }
                    }
                    return null
                }
            22 -> return "VideoContent.Stub " + (target as VideoContent.Stub.Type)
            23 -> {
                target.let {
                    (it as MediaRouteButtonState).let { mediaRouteButtonState ->
                        mediaRouteButtonState.d.value = MediaRouteButtonState.Companion.isConnectedToRemote(mediaRouteButtonState.c)
                        mediaRouteButtonState.e.intValue = MediaRouteButtonState.Companion.getConnectionState(mediaRouteButtonState.c, mediaRouteButtonState.isConnectedToRemote())
                        return Unit
                    }

                }
            }
            24 -> return target.let {
                    // There are three outcomes: the stored SUCCESS_ARG flag, false when arguments
                    // exist without that key, or null when the dialog has no arguments.
                    val arguments: BaseBundle? = (it as MobileRestoreSubscriptionDialog).getArguments()
                    if (arguments != null) {
                        arguments.getBoolean("SUCCESS_ARG", false)
                    } else null
                }
            25 -> {
                target.let {
                    (it as androidx.compose.material3.q).c.invoke()
                    return Unit
                }
            }
            26 -> return target.let {
                    (it as ModalWideNavigationRailState).b
                }
            27 -> return target.let {
                    (it as Channel<*>).tryReceive().getOrNull()
                }
            28 -> return target.let {
                    (it as PartData.FileItem).provider().toInputStream()
                }
            else ->  return target.let {
                    (it as Ref.BooleanRef).element = true
                    // The flag is set to true before Unit is returned, so any code holding the
                    // same BooleanRef sees the change.
                    return Unit
                }
        }
    }
}
