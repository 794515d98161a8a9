/*
 * Packs eight unrelated two-argument callbacks into one Function2, and the integer variant picks
 * the branch that runs. first and second hold captured values and flag holds a captured boolean,
 * while invoke's two arguments come from the caller. Variants 0, 2, 3, 6 and the default branch
 * are composable bodies that take a Composer and a changed-bits Int, skip when Compose allows it,
 * and wrap their work in optional trace events. Variants 1 and 4 turn a result-or-error pair into
 * a store action or a posted auth state, and variant 5 filters one name's values into a
 * StringValuesBuilder. Every branch returns Unit, and if the variant does not match the captured
 * types, the first cast fails with a ClassCastException.
 */
package valvovia

import android.os.Bundle
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ContentAlphaKt
import androidx.compose.material.MenuKt
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.ScaleKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseRejectedPromocodeActivationEvent
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity
import gpm.tnt_premier.features.promocodes.presentationlayer.controllers.IPromocodeActivationEnterController
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationEnterStore
import gpm.tnt_premier.features.promocodes.presentationlayer.stores.PromocodeActivationSuccessStore
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.`ComposableSingletons$AbstractComposeProfileScreenFragmentKt`
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.auth.SmsRequestResponse
import gpm.tnt_premier.objects.tab.ITabItem
import gpm.tnt_premier.server.misc.GracefulDegradationUtilsKt
import gpm.tnt_premier.smsAuthorization.SmsAuthViewModel
import io.ktor.util.StringValuesBuilder
import one.premier.base.composekit.presentationlayer.AbstractComposeFragment
import one.premier.composeatomic.theme.PremierTheme
import one.premier.feature.business.metrics.api.entity.AuthBusinessMetricsParams
import one.premier.feature.in_app_review.ui.api.entity.InAppReviewDialogState
import one.premier.feature.in_app_review.ui.impl.organism.TabletModalTokens
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogContentKt

// Several composable and callback lambdas, selected by [variant].
class ComposeLambda11(val first: Any?, val second: Any?, val flag: Boolean, val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes variant 2, so the review dialog state is stored in first and the action callback in
     * second, matching the casts in that branch.
     */
    constructor(state: InAppReviewDialogState, flag: Boolean, onAction: Function1<*, *>) : this(state, onAction, flag, 2)

    /**
     * Takes flag first but otherwise forwards the arguments unchanged; the caller must pass a
     * variant whose branch casts first and second to the types it supplies.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, variant: Int) : this(first, second, flag, variant)

    /**
     * Dispatches purely on variant. In composable branches param1 and param2 are a Composer and a
     * changed-bits Int. In the callback branches they are a result and a nullable Throwable, or a
     * name and a value list.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (variant) {
            0 -> {
                val fragment: AbstractComposeFragment = first as AbstractComposeProfileScreenFragment
                val bundle = second as Bundle
                val composer = param1 as Composer
                val intValue = param2 as Int
                // The low two bits of the changed mask equal 2 only when Compose reports the
                // inputs unchanged. For example, param2 = 2 passes false and lets the composer
                // skip, while 0, 1 or 3 force execution. Bit 0 is forwarded as the second
                // argument.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // A trace event is opened only while tracing is active, and the end call at
                    // the bottom uses the same guard so every start is paired with an end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-262015927, intValue, -1, "gpm.tnt_premier.handheld.presentationlayer.fragments.deeplinkshelpers.AbstractComposeProfileScreenFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (AbstractComposeProfileScreenFragment.kt:44)")
                    }
                    // flag chooses between the fragment's own content with the bundle and a themed
                    // background Surface. Each path has its own replace-group key, so switching
                    // flag replaces the group instead of reusing slots from the other path.
                    if (flag) {
                        composer.startReplaceGroup(-1760824474)
                        fragment.Content(bundle, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1760707759)
                        // The Surface takes its background color from the theme and its content
                        // from a shared singleton lambda; the two trailing integers are the
                        // changed and default masks the call requires.
                        SurfaceKt.Surface_F_jzlyU(null, null, PremierTheme.INSTANCE.getColors(composer, PremierTheme.`$stable`).getColorBg_0d7_KjU(), 0L, null, 0.0f, `ComposableSingletons$AbstractComposeProfileScreenFragmentKt`.INSTANCE.`getLambda$1014154732$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(), composer, 1572864, 59)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previous output in place, and nothing else in this branch
                    // runs.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val controller = first as IPromocodeActivationEnterController
                val promocode = second as String
                // Error is checked before entity, so an error wins even if an entity also arrived.
                val entity = param1 as PromocodeEntity?
                val error = param2 as Throwable?
                if (error != null) {
                    // Errors judged to be graceful-degradation candidates reach the store as a
                    // generic rejected-with-details error, but the metric below still gets the
                    // original error.
                    val failure: Throwable = if (GracefulDegradationUtilsKt.isGracefulDegradationCandidate(error)) PromocodeActivationSuccessStore.RejectedWithDetailsError() else error
                    controller.sendPromocodeActivationErrorMetric("Ошибка получения данных /app/v2/pay/check-promocode", error)
                    // A rejected-activation analytics event for the entered promocode is sent
                    // before the failure reaches the store.
                    AbstractEvent.`send$default`(PurchaseRejectedPromocodeActivationEvent(promocode), false, 1, null)
                    controller.getDispatcher().handle(PromocodeActivationEnterStore.Fail(failure))
                } else if (entity != null) {
                    // The manager's auth-after-activation flag is cleared before Success is
                    // dispatched.
                    controller.getPromocodeManager().setAuthAfterPromocodeActivated(false)
                    // flag travels into the Success action as its second argument.
                    controller.getDispatcher().handle(PromocodeActivationEnterStore.Success(entity, flag))
                }
                return Unit
            }
            2 -> {
                val state = first as InAppReviewDialogState
                @Suppress("UNCHECKED_CAST")
                val onAction = second as Function1<Any?, Unit>
                val composer = param1 as Composer
                val intValue = param2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-201269488, intValue, -1, "one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialog.<anonymous> (InAppReviewDialog.kt:28)")
                    }
                    // Passes the captured state, flag and action callback straight to the dialog
                    // content with a zero changed mask, so the content makes its own skip
                    // decisions.
                    InAppReviewDialogContentKt.InAppReviewDialogContent(state, flag, onAction, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val content = first as Function3<*, *, *>
                val scope = second as RowScope
                val composer = param1 as Composer
                val intValue = param2 as Int
                MenuKt.a
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-77738101, intValue, -1, "androidx.compose.material.DropdownMenuItemContent.<anonymous>.<anonymous> (Menu.kt:251)")
                    }
                    // flag acts as the enabled state: enabled items get the high content alpha and
                    // disabled ones get the disabled alpha.
                    val alpha: Float
                    if (flag) {
                        composer.startReplaceGroup(-1691869137)
                        alpha = ContentAlpha.INSTANCE.getHigh(composer, 6)
                    } else {
                        composer.startReplaceGroup(-1691868397)
                        alpha = ContentAlpha.INSTANCE.getDisabled(composer, 6)
                    }
                    // One endReplaceGroup closes whichever of the two groups was started, which is
                    // why it sits after the if/else.
                    composer.endReplaceGroup()
                    // The chosen alpha is provided through the content-alpha composition local to
                    // everything below. The captured content is rendered with its row scope
                    // through a remembered composable lambda, so the wrapper is not rebuilt on
                    // every recomposition.
                    CompositionLocalKt.CompositionLocalProvider(ContentAlphaKt.getLocalContentAlpha().provides(alpha), ComposableLambdaKt.rememberComposableLambda(-308149173, true, ScopedContentLambda(content, scope, 2), composer, 54), composer, ProvidedValue.`$stable` or 0x30)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val model = first as SmsAuthViewModel
                val phone = second as String
                val response = param1 as SmsRequestResponse?
                val error = param2 as Throwable?
                model.otpSid = response?.getOtpSid() ?: ""
                val state: SmsAuthViewModel.AuthState
                val captchaId = response?.getCaptchaId()
                // A non-empty captcha id takes priority over any result or error. For example, a
                // response whose captcha id is "" falls through to the result checks.
                if (response != null && captchaId != null && captchaId.length > 0) {
                    state = SmsAuthViewModel.AuthState.CaptchaPending(phone, response.getCaptchaId(), response.getCaptchaImageBase64())
                } else if (response?.getResult() == null) {
                    // Only server-side ApiException errors feed the business metric; other errors
                    // just produce the error state.
                    if (error is ApiException && error.isServerError()) {
                        model.businessMetricsFeature.getValue().sendBusinessMetrics(AuthBusinessMetricsParams.Companion.buildServerError(error, "Ошибка флоу авторизации при попытке запросить OTP код"))
                    }
                    state = SmsAuthViewModel.AuthState.OtpRequestError(error)
                } else {
                    // The wait time defaults to 60 seconds and is replaced only by a non-null
                    // waitSeconds. For example, a result without waitSeconds gives OtpIdle(phone,
                    // 60), and one with 30 gives 30.
                    var seconds = 60
                    // flag selects ResendedOtpIdle instead of OtpIdle; the wait rule is the same
                    // on both paths.
                    if (flag) {
                        val waitSeconds = response.getResult()?.getWaitSeconds()
                        if (waitSeconds != null) {
                            seconds = waitSeconds
                        }
                        state = SmsAuthViewModel.AuthState.ResendedOtpIdle(phone, seconds)
                    } else {
                        val waitSeconds = response.getResult()?.getWaitSeconds()
                        if (waitSeconds != null) {
                            seconds = waitSeconds
                        }
                        state = SmsAuthViewModel.AuthState.OtpIdle(phone, seconds)
                    }
                }
                // postValue hands the state to the LiveData asynchronously, so this callback may
                // run off the main thread and observers receive the state later.
                model.authStateData.postValue(state)
                return Unit
            }
            5 -> {
                val builder = first as StringValuesBuilder
                @Suppress("UNCHECKED_CAST")
                val predicate = second as Function2<String, String, Boolean>
                val name = param1 as String
                // values must hold only Strings; a non-String element throws at the cast inside
                // the loop.
                val values = param2 as List<*>
                // Sized to the input count, which is the most the filter can keep.
                val filtered = ArrayList<String>(values.size)
                for (value in values) {
                    // The predicate sees the name together with each value, and accepted values
                    // keep their original order.
                    if (predicate.invoke(name, value as String)) {
                        filtered.add(value)
                    }
                }
                // flag keeps the name even when every value was filtered out. For example, values
                // [a, b] with only a accepted appends [a]. If none are accepted, an empty list is
                // appended only when flag is true; otherwise the name is left out.
                if (flag || !filtered.isEmpty()) {
                    builder.appendAll(name, filtered)
                }
                return Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val header = first as Function3<BoxScope, Composer, Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val content = second as Function2<Composer, Int, Unit>
                val composer = param1 as Composer
                val intValue = param2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Builds nested nodes: an outer box, then a dialog column holding a header
                        // box and a content box, then the optional image as the column's sibling.
                        ComposerKt.traceEventStart(-767052219, intValue, -1, "one.premier.feature.in_app_review.ui.impl.organism.TabletModalDialog.<anonymous> (TabletModalDialog.kt:44)")
                    }
                    val modifierCompanion = Modifier.Companion_2
                    // The outer box wraps its content and adds 150 dp of top padding, which the
                    // optional image later reclaims with a matching negative offset.
                    val outerModifier = PaddingKt.`padding_qDBjuR0$default`(SizeKt.`wrapContentSize$default`(modifierCompanion, null, false, 3, null), 0.0f, Dp.constructor_impl(150f), 0.0f, 0.0f, 13, null)
                    val alignment = Alignment.Companion_2
                    val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, outerModifier)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val factory = nodeCompanion.getConstructor()
                    // Each node follows the same sequence: check the applier, start a reusable
                    // node, create it when inserting or reuse the existing one otherwise, then
                    // write its settings before emitting children.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    // Writes the measure policy, the current composition locals, the composite key
                    // hash and the materialized modifier onto the node through the updater.
                    ComposeNodeSupport.setMeasurePolicyAndLocals(nodeCompanion, composer2, boxMeasurePolicy, composer2, currentCompositionLocalMap)
                    Updater.set_impl_2(composer2, materialized, CompositeKeySupport.updateCompositeKeyHash(nodeCompanion, composer2, keyHash, composer2))
                    val boxScopeInstance = BoxScopeInstance.INSTANCE
                    val tabletModalTokens = TabletModalTokens.INSTANCE
                    // The dialog column uses the token dialog width as both its minimum and
                    // maximum width. It is clipped to the token shape and then filled with the
                    // modal background color, and because the clip comes first the background
                    // stays inside the shape.
                    val dialogModifier = BackgroundKt.`background_bw27NRU$default`(ClipKt.clip(SizeKt.`sizeIn_qDBjuR0$default`(modifierCompanion, tabletModalTokens.getDialogWidth_D9Ej5fM(), 0.0f, tabletModalTokens.getDialogWidth_D9Ej5fM(), 0.0f, 10, null), tabletModalTokens.getContainerShape()), one.premier.ui_mobile.theme.PremierTheme.INSTANCE.getColorScheme(composer, one.premier.ui_mobile.theme.PremierTheme.`$stable`).getBgModal_0d7_KjU(), null, 2, null)
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.getStart(), composer, 0)
                    val keyHash2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap()
                    val materialized2 = ComposedModifierKt.materializeModifier(composer, dialogModifier)
                    val factory2 = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(factory2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Updater.constructor_impl(composer)
                    ComposeNodeSupport.setMeasurePolicyAndLocals(nodeCompanion, composer3, columnMeasurePolicy, composer3, currentCompositionLocalMap2)
                    Updater.set_impl_2(composer3, materialized2, CompositeKeySupport.updateCompositeKeyHash(nodeCompanion, composer3, keyHash2, composer3))
                    // The header box spans the full dialog width, inset by the header padding
                    // tokens.
                    val headerModifier = PaddingKt.padding(SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null), tabletModalTokens.getHeaderPadding())
                    val boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
                    val keyHash3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap()
                    val materialized3 = ComposedModifierKt.materializeModifier(composer, headerModifier)
                    val factory3 = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(factory3)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = Updater.constructor_impl(composer)
                    ComposeNodeSupport.setMeasurePolicyAndLocals(nodeCompanion, composer4, boxMeasurePolicy2, composer4, currentCompositionLocalMap3)
                    Updater.set_impl_2(composer4, materialized3, CompositeKeySupport.updateCompositeKeyHash(nodeCompanion, composer4, keyHash3, composer4))
                    // header is called with the box scope of this header box, while content below
                    // receives only a composer.
                    header.invoke(boxScopeInstance, composer, 6)
                    // Closes the header box. The later endNode calls close the content box, then
                    // the dialog column, and finally the outer box, in reverse of the start order.
                    composer.endNode()
                    val contentModifier = PaddingKt.padding(modifierCompanion, tabletModalTokens.getContentPadding())
                    val boxMeasurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
                    val keyHash4 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                    val materialized4 = ComposedModifierKt.materializeModifier(composer, contentModifier)
                    val factory4 = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(factory4)
                    } else {
                        composer.useNode()
                    }
                    val composer5 = Updater.constructor_impl(composer)
                    ComposeNodeSupport.setMeasurePolicyAndLocals(nodeCompanion, composer5, boxMeasurePolicy3, composer5, currentCompositionLocalMap4)
                    Updater.set_impl_2(composer5, materialized4, CompositeKeySupport.updateCompositeKeyHash(nodeCompanion, composer5, keyHash4, composer5))
                    content.invoke(composer, 0)
                    composer.endNode()
                    // Closing the column here makes the image a sibling of the column inside the
                    // outer box, so it is drawn after the column and on top of it.
                    composer.endNode()
                    // The image path and the empty path have different replace-group keys, so
                    // toggling flag replaces the group instead of reusing the other path's slots.
                    if (flag) {
                        composer.startReplaceGroup(-2076510124)
                        val painter = PainterResources_androidKt.painterResource(one.premier.composeatomic.mobile.R.drawable.kids_dragon_image, composer, 0)
                        // Mirrored horizontally
                        val modifierScale = ScaleKt.scale(boxScopeInstance.align(modifierCompanion, alignment.getTopCenter()), -1.0f, 1.0f)
                        // The image is a 253 dp square aligned top-center and shifted up 150 dp.
                        // Starting from the column's top, it reaches the outer box's top edge and
                        // extends 253 − 150 = 103 dp down into the dialog.
                        val imageSize = 253f
                        ImageKt.Image(painter, null, OffsetKt.`offset_VpY3zN4$default`(SizeKt.width_3ABfNKs(SizeKt.height_3ABfNKs(modifierScale, Dp.constructor_impl(imageSize)), Dp.constructor_impl(imageSize)), 0.0f, Dp.constructor_impl(-150f), 1, null), null, ContentScale.Companion_2.getFit(), 0.0f, null, composer, Painter.`$stable` or 0x6030, 104)
                    } else {
                        // An empty group is still started when flag is false, so the single
                        // endReplaceGroup below stays balanced.
                        composer.startReplaceGroup(-2079069577)
                    }
                    composer.endReplaceGroup()
                    // Closes the outer box opened at the start of this branch.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val title = first as Function4<Any?, Boolean, Composer, Int, Unit>
                val item = second as ITabItem
                val composer = param1 as Composer
                val intValue = param2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1297903091, intValue, -1, "one.premier.composeatomic.mobile.tabs.TextTabLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextTabLayout.kt:69)")
                    }
                    // Calls the captured title composable with the item's tab title, flag and a
                    // zero changed mask.
                    title.invoke(item.getTabTitle(), flag, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
