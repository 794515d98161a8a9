/*
 * Packs seven single-argument callbacks into one Function1: classId selects the branch, while
 * target and flag carry the captured object and boolean that branch needs. The branches set
 * back-handler enablement from a LifecycleStartStopEffectScope, encode bytes one by one into a
 * StringBuilder, transform a pull-refresh indicator, open a search feed from a page, describe
 * slider semantics and map tariff items. The cast of target is fixed by the branch, so a target
 * that does not match classId fails at invoke time.
 */
package valvovia

import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`
import androidx.activity.compose.`PredictiveBackHandlerKt$PredictiveBackHandler$lambda$3$0$$inlined$onStopOrDispose$1`
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import gpm.tnt_premier.objects.pages.PageObject

import io.ktor.http.CodecsKt

import one.premier.features.pages.Screen
import one.premier.features.search.common.presentationlayer.controller.SearchController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter

class DispatchLambda10 : Function1<Any?, Any?> {
    /**
     * Any value other than 0 to 5 reaches the tariff list mapping.
     */
    @JvmField val classId: Int
    /**
     * flag is interpreted per branch: back enablement, '+' output for byte 32, indicator scaling,
     * onboarding loading, slider enabled state or the converter's boolean argument.
     */
    @JvmField val flag: Boolean
    @JvmField val target: Any?

    constructor(sliderState: SliderState, flag: Boolean) {
        this.classId = 5
        this.flag = flag
        this.target = sliderState
    }

    constructor(target: Any?, flag: Boolean, classId: Int) {
        this.classId = classId
        this.target = target
        this.flag = flag
    }

    override fun invoke(p1: Any?): Any? {
        val flag = this.flag
        val target = this.target
        when (this.classId) {
            0 -> {
                val callback = target as BackCallbackState
                val scope = p1 as LifecycleStartStopEffectScope
                // Each time the scope is entered the callback's enabled state is set from flag,
                // and the object built from scope and callback is returned as the effect's result.
                callback.setBackEnabled(flag)
                return `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(scope, callback)
            }
            1 -> {
                val builder = target as StringBuilder
                val boxed = p1 as Byte
                val byteValue: Byte = boxed
                // A byte found in either CodecsKt.a or CodecsKt.g is appended unchanged as a
                // character; any other byte goes through CodecsKt.d, except that with flag set
                // byte 32 becomes '+'. With byte 32 in neither set, flag true appends '+' while
                // flag false appends CodecsKt.d of it.
                if (!CodecsKt.a.contains(boxed) && !CodecsKt.g.contains(boxed)) {
                    if (flag && byteValue.toInt() == 32) {
                        builder.append('+')
                    } else {
                        builder.append(CodecsKt.d(byteValue))
                    }
                } else {
                    builder.append(byteValue.toInt().toChar())
                }
                return Unit
            }
            2 -> {
                val callback = target as PredictiveBackCallbackState
                val scope = p1 as LifecycleStartStopEffectScope
                callback.setBackEnabled(flag)
                return `PredictiveBackHandlerKt$PredictiveBackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(scope,
                        callback)
            }
            3 -> {
                val state = target as PullRefreshState
                val scope = p1 as GraphicsLayerScope
                // The indicator is moved up by its own height and down by the pull position: with
                // position 40 and height 100, translationY is -60.
                scope.translationY = state.position - scope.size.height
                // Scaling applies only with flag set and while not refreshing; the ratio position
                // / threshold is eased and then clamped into 0 to 1, so a pull of 30 against a
                // threshold of 60 eases 0.5, and a pull past the threshold never scales above 1.
                if (flag && !state.refreshing) {
                    var transform = LinearOutSlowInEasing.transform(state.position / state.threshold)
                    if (transform < 0.0f) {
                        transform = 0.0f
                    }
                    if (transform > 1.0f) {
                        transform = 1.0f
                    }
                    scope.scaleX = transform
                    scope.scaleY = transform
                }
                return Unit
            }
            4 -> {
                val controller = target as SearchController
                val pageObject = p1 as PageObject
                // Only the first tabFeedIds entry is used, split at ':': "a:b" passes a and b with
                // the page url to openFeed, "a:b:c" also uses just a and b, and a null or empty
                // list opens nothing.
                val tabFeedIds: List<String>? = pageObject.additionalParameters.tabFeedIds
                if (tabFeedIds != null) {
                    val first = tabFeedIds.firstOrNull()
                    if (first != null) {
                        var pair: Pair<String, String>? = null
                        try {
                            val parts = first.split(":")
                            pair = Pair(parts[0], parts[1])
                        } catch (e: Exception) {
                            // an id without ":" leaves no pair
                        }
                        if (pair != null) {
                            controller.openFeed(pair.first, pair.second, pageObject.url)
                            // The onboarding dialog configs for the search screen path load only
                            // after a feed was opened and only when flag is set.
                            if (flag) {
                                controller.onboardingsConfigController.loadOnboardingDialogConfigs(Screen.Search.path)
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val state = target as SliderState
                val receiver = p1 as SemanticsPropertyReceiver
                SliderKt.a
                // A false flag marks the node disabled; the state description and the setProgress
                // action are set either way.
                if (!flag) {
                    receiver.disabled()
                }
                // The description comes from SliderKt.c applied to the current value, and the
                // progress action is a SliderValueSemantics built from the same state.
                receiver.stateDescription = SliderKt.c(state.value)
                receiver.setProgress(action = SliderValueSemantics(state, 1))
                return Unit
            }
            else -> {
                val converter = target as SubscriptionsMobileStoreStateToSubscriptionsViewStateConverter
                val items = p1 as List<*>
                // Every item must be a TariffDomainItem and is converted with flag; the result
                // keeps the input's length and order and is empty for an empty list.
                return items.map { item ->
                    converter.tariffDomainItemConverter.convert(item as TariffDomainItem, flag)
                }
            }
        }
    }
}
