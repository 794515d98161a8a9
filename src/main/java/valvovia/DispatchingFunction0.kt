/*
 * Maps each integer arity to one small action on a single untyped params value, so one function
 * type can stand in for many zero-argument lambdas across UI, download, networking and image code.
 * invoke casts params to the type its branch expects and returns that branch's value, or Unit
 * where the branch only has effects. The largest branch, arity 3, decodes an image through
 * BitmapFactory in three passes over one buffered source: bounds, EXIF data, then pixels. No state
 * is kept between calls, and each call works only on params.
 */
package valvovia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.ClockDialNode
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.work.impl.WorkManagerImpl
import coil3.asImage
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.ExifUtils
import coil3.decode.isRotated
import coil3.decode.isSwapped
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha
import coil3.size.Precision
import coil3.util.toSoftware
import gpm.tnt_premier.feature.analytics.events.ClickFiltersResetEvent
import gpm.tnt_premier.features.account.businesslayer.managers.providers.loaded
import gpm.tnt_premier.features.downloads.impl.domain.usecases.requirements.CheckAllowDownloadOnMobileDataUseCase
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.handheld.presentationlayer.adapters.CollectionsAdapter
import gpm.tnt_premier.handheld.presentationlayer.fragments.CollectionsAllFragment
import gpm.tnt_premier.handheld.presentationlayer.models.ChannelCardViewModel
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.appendFiltered
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.buffer
import one.premier.base.redux.api.IAction
import one.premier.core.vpn.VpnStateFeature
import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.features.catalog.presentationlayer.CatalogController
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate
import one.premier.handheld.presentationlayer.dialogs.account.CancelSubscriptionsDialogFragment
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import one.premier.handheld.presentationlayer.models.subscription.CancelSubscriptionViewModel
import one.premier.handheld.presentationlayer.models.subscription.CancelSubscriptionsState
import one.premier.handheld.vpn.regulation.VpnRegulationObserver
import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff
import ru.ralveto.sdk.lite.presentationlayer.CaptchaEditTextHandler
import ru.ralveto.sdk.presentationlayer.ConsentsListHandler
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import kotlin.math.roundToInt

// Runs one of several small actions on [params], chosen by [arity]
@Suppress("UNCHECKED_CAST")
class DispatchingFunction0(
    val params: Any?,
    val arity: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Every branch begins with a cast of params, so a params that does not match the arity
        // fails there before any work is done; any arity other than 0 to 28, negative ones
        // included, reaches the final branch.
        return when (arity) {
            // Produces a message with the runtime class of the action; the action itself is not
            // used further.
            0 -> "Wrong side effect type: " + (params as IAction)::class

            1 -> params as AnnotatedString

            2 -> (params as SelectionRegistrar).nextSelectableId()

            3 -> {
                val decoder = params as BitmapFactoryDecoder
                val options = BitmapFactory.Options()
                val options1 = decoder.options
                val source = decoder.source.source()
                // Wrapping the raw source lets each pass below be followed by a check of its error
                // field, and a recorded error is thrown so that a failed read is not reported as
                // an undecodable image.
                val source1 = ErrorTrackingSource(source, 0)
                val source2 = source1.buffer()
                // With inJustDecodeBounds only the out fields such as size, MIME type and config
                // are filled; reading through peek leaves the buffered bytes unconsumed for the
                // EXIF read and the real decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(source2.peek().inputStream(), null, options)
                source1.error?.let {
                    throw it
                }
                options.inJustDecodeBounds = false
                // The EXIF read needs the MIME type from the bounds pass, so it must follow that
                // pass.
                val exifData = ExifUtils.getExifData(
                    options.outMimeType,
                    source2,
                    decoder.exifOrientationStrategy,
                )
                source1.error?.let {
                    throw it
                }
                options.inMutable = false
                if (options1.colorSpace != null) {
                    options.inPreferredColorSpace = options1.colorSpace
                }
                options.inPremultiplied = options1.premultipliedAlpha
                var bitmapConfig = options1.bitmapConfig
                // A flipped or rotated image is transformed after decoding, so any hardware config
                // is replaced by a software one first.
                if (exifData.isFlipped || exifData.isRotated) {
                    bitmapConfig = bitmapConfig.toSoftware()
                }
                // JPEG carries no alpha, so a requested ARGB_8888 may drop to the smaller RGB_565
                // when that is allowed.
                if (options1.allowRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888
                    && options.outMimeType == "image/jpeg"
                ) {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                // A source reported as RGBA_F16 keeps its wide format unless a hardware bitmap was
                // asked for.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    bitmapConfig
                }

                // Sizes are computed only when the bounds pass found positive dimensions;
                // otherwise the else branch decodes at full size with no sampling or scaling.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    // When EXIF marks the image as swapped, width and height trade places so the
                    // target is matched in the orientation the image will be shown in.
                    val sourceWidth = if (exifData.isSwapped) options.outHeight else options.outWidth
                    val sourceHeight = if (exifData.isSwapped) options.outWidth else options.outHeight
                    val dstSize = DecodeUtils.computeDstSize(
                        sourceWidth,
                        sourceHeight,
                        options1.size,
                        options1.scale,
                        options1.maxBitmapSize,
                    )
                    val dstWidth = dstSize.first
                    val dstHeight = dstSize.second
                    // inSampleSize cuts the decoded size by an integer factor during decode; the
                    // multiplier below covers what sampling leaves.
                    options.inSampleSize = DecodeUtils.calculateInSampleSize(
                        sourceWidth,
                        sourceHeight,
                        dstWidth,
                        dstHeight,
                        options1.scale,
                    )
                    val sampleSize = options.inSampleSize.toDouble()
                    // The multiplier is computed from the size after sampling: a 4000-wide source
                    // with sample size 4 is treated as 1000 wide, so a 750-wide target gives about
                    // 0.75 for that side under the chosen scale.
                    val multiplier = DecodeUtils.computeSizeMultiplier(
                        sourceWidth / sampleSize,
                        sourceHeight / sampleSize,
                        dstWidth,
                        dstHeight,
                        options1.scale,
                    )
                    // INEXACT precision never upscales, so a multiplier of 1.5 becomes 1.0, which
                    // turns scaling off.
                    val computedMultiplier = if (options1.precision == Precision.INEXACT) {
                        multiplier.coerceAtMost(1.0)
                    } else {
                        multiplier
                    }
                    val inScaled = computedMultiplier != 1.0
                    options.inScaled = inScaled
                    if (inScaled) {
                        // BitmapFactory scales by inTargetDensity / inDensity, and pinning one
                        // side to Int.MAX_VALUE keeps the ratio precise; for 2.0 inDensity is
                        // about half of Int.MAX_VALUE, and for 0.5 inTargetDensity is about half
                        // of it.
                        if (computedMultiplier > 1.0) {
                            options.inDensity =
                                (Int.MAX_VALUE / computedMultiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity =
                                (Int.MAX_VALUE * computedMultiplier).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source after this full decode, which is the last read
                // from it.
                val decodeStream = source2.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                source1.error?.let {
                    throw it
                }
                // A null bitmap with no recorded read error means the bytes could not be decoded
                // as an image.
                if (decodeStream == null) {
                    error(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
                    )
                }
                // Matching the bitmap density to the display's dpi keeps the drawable from being
                // rescaled by a density mismatch when drawn.
                decodeStream.density =
                    options1.context.resources.displayMetrics.densityDpi
                val reverseTransformations =
                    ExifUtils.reverseTransformations(decodeStream, exifData)
                val resources = options1.context.resources
                val image = BitmapDrawable(resources, reverseTransformations).asImage()
                // The result counts as sampled when the sample size exceeded 1 or density scaling
                // was on.
                val isSampled = !(options.inSampleSize <= 1 && !options.inScaled)
                DecodeResult(image, isSampled)
            }

            // Arities 4 and 5 read the same offset, from the material and the material3 sheet
            // state respectively.
            4 -> (params as BottomSheetScaffoldState)
                .bottomSheetState
                .requireOffset()

            5 -> (params as androidx.compose.material3.BottomSheetScaffoldState)
                .bottomSheetState
                .requireOffset()

            6 -> params as Rect

            7 -> {
                val fragment = params as CancelSubscriptionsDialogFragment
                // Starts null so that a missing arguments bundle, or any exception while reading
                // it, ends in an empty tariff list.
                var tariffList: List<CancelSubscriptionTariff>? = null
                try {
                    val arguments = fragment.arguments
                    if (arguments != null) {
                        // API 33 and later read through the typed getter in CompatHelpers; older
                        // versions use the deprecated untyped getter with the key TARIFF_LIST_ARG.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // The class loader is set before reading so the
                            // CancelSubscriptionTariff parcelables can be created from the bundle.
                            arguments.classLoader =
                                CancelSubscriptionTariff::class.java.classLoader
                            tariffList = CompatHelpers.getTariffList(arguments)
                        } else {
                            arguments.classLoader =
                                CancelSubscriptionTariff::class.java.classLoader
                            @Suppress("DEPRECATION")
                            tariffList =
                                arguments.getParcelableArrayList("TARIFF_LIST_ARG")
                        }
                    }
                } catch (e: Exception) {
                }
                val cancelSubscriptionsState = CancelSubscriptionsState(tariffList ?: emptyList())
                // Returns a factory, not a view model, built around that initial state.
                CancelSubscriptionViewModel.Factory(cancelSubscriptionsState)
            }

            8 -> {
                val impl = params as WorkManagerImpl
                val roomDatabase = impl.workDatabase
                // The whole callable runs inside one transaction on the WorkManager database.
                roomDatabase.runInTransaction(CallableAdapter(4, roomDatabase, impl))
                Unit
            }

            9 -> CaptchaEditTextHandler.resolveInputMethodManager(params as CaptchaEditTextHandler)

            10 -> {
                val controller = params as CatalogController
                // Re-runs the query already held in the controller's current value rather than
                // building a new one.
                controller.queryCatalog(controller.currentValue.catalogQuery, true)
                Unit
            }

            11 -> {
                val template = params as CatalogFiltersTemplate
                // The analytics event is sent before the filters are reset.
                ClickFiltersResetEvent().send()
                template.controller.resetFilters()
                Unit
            }

            12 -> {
                val compose = params as CatalogResultsFragmentCompose
                // A new listener is built on each call; requireContext throws if the fragment is
                // not attached.
                ShowcasesClickListener(
                    compose.requireContext(),
                    compose.appNavigator,
                )
            }

            13 -> {
                val channelActivity = params as ChannelActivity
                // Both features are read through value and cast to their concrete types before the
                // observer is built.
                val vpnStateFeature = channelActivity.vpnStateFeature.value as VpnStateFeature
                val regulationCheckFeature =
                    channelActivity.regulationCheckFeature.value as RegulationCheckFeature
                VpnRegulationObserver(
                    channelActivity,
                    vpnStateFeature,
                    regulationCheckFeature,
                )
            }

            14 -> loaded((params as ChannelCardViewModel).accountFeature.accountManager.appConfig())

            // Builds a text message from the player's error state; nothing is thrown.
            15 -> "VideoPlayer exception:" + (params as VideoPlayer.State.ERROR).exception

            // Creates a new Compose state holding the value, which may be null.
            16 -> mutableStateOf(params as Int?)

            17 -> {
                val useCase = params as CheckAllowDownloadOnMobileDataUseCase
                // Requirements(NETWORK) lets downloads run on any connection, mobile data
                // included, and the setting is then saved as allowed.
                useCase.downloadService.setRequirements(Requirements(Requirements.NETWORK))
                useCase.settingsInteractor.setAllowDownloadOnMobileData(true)
                Unit
            }

            18 -> {
                val node = params as ClockDialNode
                // launch hands the block to the node's own scope and returns without waiting for
                // it to finish.
                node.coroutineScope.launch(
                    block = androidx.compose.material3.c_2(node, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }

            19 -> {
                val fragment = params as CollectionsAllFragment
                CollectionsAdapter(
                    fragment.imageLoaderFeature.value as ImageLoaderFeature,
                    fragment.collectionListener,
                )
            }

            // Returns a new iterator obtained from params on each call.
            20 -> (params as Iterable<*>).iterator()

            21 -> {
                // A null callback is skipped, and the branch still returns true.
                val callback = (params as ViewCallbacks).callback
                callback?.invoke()
                true
            }

            22 -> {
                (params as SnackbarHostState).currentSnackbarData?.dismiss()
                Unit
            }

            23 -> {
                // Assumes the adapter's first child is a ComposeView; otherwise this cast throws.
                val composeView = (params as ComposeViewAdapter).getChildAt(0) as ComposeView
                val realView = composeView.getChildAt(0)
                if (realView is ViewRootForTest) {
                    realView.invalidateDescendants()
                }
                // After invalidation, pending snapshot changes are sent out so observers see
                // current state.
                Snapshot.sendApplyNotifications()
                Unit
            }

            24 -> (params as ComposerImpl).f()

            25 -> (params as OutgoingContent.ReadChannelContent).readFrom()

            26 -> ByteReadChannel((params as OutgoingContent.ByteArrayContent).bytes())

            27 -> {
                val content = params as io.ktor.http.content.a_2
                // Copies the headers of b through the predicate, then appends Content-Encoding set
                // to the name held in d.
                Headers.build {
                    this.appendFiltered(
                        content.b.headers,
                        predicate = DispatchingFunction2(26) as (String, String) -> Boolean,
                    )
                    this.append(HttpHeaders.ContentEncoding, content.d.name)
                }
            }

            28 -> {
                val content = params as io.ktor.http.content.c_2
                // Same as arity 27 for the other content type, taking the encoding name from c.
                Headers.build {
                    this.appendFiltered(
                        content.b.headers,
                        predicate = DispatchingFunction2(27) as (String, String) -> Boolean,
                    )
                    this.append(HttpHeaders.ContentEncoding, content.c.name)
                }
            }

            else -> ConsentsListHandler.loadAvailableConsents(params as ConsentsListHandler)
        }
    }
}
