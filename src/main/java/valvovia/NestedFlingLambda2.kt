/*
 * Runs a nested-scroll fling as an animation from 0 to the offset reduced to one float. The other
 * functions forward to controllers to report an error or to pair the profile config id with a
 * parameter list.
 */
package valvovia

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupController
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController

internal suspend fun NestedScrollScope.nestedFling(
    scrollingLogic: ScrollingLogic,
    offset: Offset,
    previousValue: Ref.FloatRef
) {
    // The Offset.toFloat extension is resolved inside scrollingLogic, which reduces the 2D offset
    // to a single value.
    val targetValue = with(scrollingLogic) { offset.toFloat() }
    // AnimationStepLambda receives the shared previousValue holder, scrollingLogic and this scope
    // for each animation frame.
    animate(0f, targetValue, block = AnimationStepLambda(previousValue, scrollingLogic, this, 6))
}

fun reportError(controller: SubscriptionMobileController, e: Throwable) {
    controller.handleError(e)
}

/**
 * Both overloads return the account manager's profile config id paired with the unchanged
 * parameter list.
 */
fun profileConfigId(controller: SportGroupController, param: List<Any>): Pair<Any?, List<Any>> {
    return Pair(controller.accountManager.profileConfigId(), param)
}

fun profileConfigId(controller: SportEventController, param: List<Any>): Pair<Any?, List<Any>> {
    return Pair(controller.accountManager.profileConfigId(), param)
}
