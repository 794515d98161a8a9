package valvovia

import gpm.premier.component.presentationlayer.States
import kotlin.jvm.internal.AdaptedFunctionReference
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.listeners.stub.ErrorStubListener
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupStateToSportGroupViewStateConverter
import one.premier.ui.sport.group.shared.entity.SportGroupState
import one.premier.ui.subscriptions.handheld.impl.domain.flux.SubscriptionMobileController

/**
 * Adapted reference to a two-argument state function; [kind] selects the target:
 *
 * - kind = 0 → [ErrorStubListener] resolving the visible [PlayerStub].
 * - kind = 1 → [SportGroupStateToSportGroupViewStateConverter] converting a [SportGroupState]
 *   together with a [ShowcasesState].
 * - otherwise → [SubscriptionMobileController] building the subscriptions state from two [States].
 */
class StateFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(
    arity, /* receiver */ receiver, /* owner */ owner,
    /* functionName */ name, /* signature */ signature, flags
), suspend (Any?, Any?) -> Any? {

    override suspend operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind other than 0 or 1 takes the subscriptions branch. If kind does not match the
        // receiver's type, the cast fails with a ClassCastException.
        return when (kind) {
            // p2 must be a non-null Boolean. A null second argument fails the cast.
            0 -> (receiver as ErrorStubListener).resolveVisibleStub(
                p1 as PlayerStub,
                p2 as Boolean,
            )
            // The argument order must match convert: the sport group state first, then the
            // showcases state.
            1 -> (receiver as SportGroupStateToSportGroupViewStateConverter).convert(
                p1 as SportGroupState,
                p2 as ShowcasesState,
            )
            else -> (receiver as SubscriptionMobileController).getSubscriptionsState(
                p1 as States,
                p2 as States,
            )
        }
    }
}
