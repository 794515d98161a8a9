/*
 * Turns UserReactionsAction inputs into store actions and network calls for the watched and
 * not-interested reactions on one content card. When a card is shown, its age restriction is
 * recorded; a signed-in user's reactions are then loaded through GetUserReactionsUseCase, while
 * for other users only the content id is saved. A tap deletes a reaction when the state holds its
 * reaction id, or adds it for the saved content id, and each result is dispatched back to the
 * store. An unauthorized tap requests sign-in; after a successful sign-in, reactions are reloaded
 * and the tapped reaction is applied. Not-interested changes are also reported to
 * UserReactionsListener.
 */
package one.premier.features.userreactions.presentationlayer.controllers

import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickNotInterestingEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickWatchedEvent
import gpm.tnt_premier.objects.userreactions.TypeReaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import one.premier.base.flux.AbstractStore
import one.premier.features.userreactions.businesslayer.usecases.AddUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.DeleteUserReactionUseCase
import one.premier.features.userreactions.businesslayer.usecases.GetUserReactionsUseCase
import one.premier.features.userreactions.presentationlayer.listeners.UserReactionsListener
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore
import one.premier.userreactions.datalayer.objects.UserReactionItems
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

/**
 * Shortens the base controller type, parameterized by this feature's state and action types.
 */
private typealias UserReactionController = ProfileLogoutController<UserReactionsStore.State, UserReactionsAction>

class UserReactionsController(
    scope: CoroutineScope,
    private val userReactionsListener: UserReactionsListener,
    userReactionsStore: AbstractStore<UserReactionsStore.State> = UserReactionsStore(),
) : UserReactionController(scope, userReactionsStore) {

    override val store: AbstractStore<UserReactionsStore.State> = userReactionsStore

    // Each use case is looked up in Koin's root scope only on the first access of value, using the
    // platform's default lazy thread-safety mode.
    private val getUserReactionsUseCase = KoinJavaComponent.getKoin().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<GetUserReactionsUseCase>() }
    }
    private val addUserReactionUseCase = KoinJavaComponent.getKoin().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<AddUserReactionUseCase>() }
    }
    private val deleteUserReactionUseCase = KoinJavaComponent.getKoin().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<DeleteUserReactionUseCase>() }
    }

    override fun dispatch(action: UserReactionsAction) {
        when (action) {
            is UserReactionsAction.ContentCardShowed -> onContentCardShown(action.tvUmaId, action.contentAgeRestriction)
            is UserReactionsAction.ReactionClicked -> {
                if (isAuthorized()) {
                    when (action.itemId) {
                        // Any authorized tap whose id is not the WATCHED ordinal, including an id
                        // matching neither item, toggles not-interested.
                        UserReactionItems.WATCHED.ordinal -> {
                            toggleWatched()
                        }

                        else -> {
                            toggleNotInterested()
                        }
                    }
                } else {
                    // The tapped item id goes to the store first; an analytics event is sent only
                    // when the id matches one of the two known item ordinals.
                    dispatcher.handle(UserReactionsStore.Actions.NeedAuth(action.itemId))
                    if (action.itemId == UserReactionItems.WATCHED.ordinal) {
                        AuthButtonClickWatchedEvent().send()
                    } else if (action.itemId == UserReactionItems.NOT_INTERESTED.ordinal) {
                        AuthButtonClickNotInterestingEvent().send()
                    }
                }
            }

            UserReactionsAction.SuccessfulAuthed -> {
                // Without a saved content id, nothing is reloaded after sign-in, so no pending
                // reaction is applied either.
                currentValue.tvUmaId?.let { tvUmaId ->
                    getUserReactionsUseCase.value.run {
                        execute(GetUserReactionsUseCase.Params(tvUmaId))
                            .catch { dispatcher.handle(UserReactionsStore.Events.ShowFailMessage) }
                            .onEach { reactions ->
                                dispatcher.handle(UserReactionsStore.Actions.UpdateReactions(tvUmaId, reactions))
                                // Called after UpdateReactions is dispatched with the fresh list,
                                // so a reaction that already exists is not toggled off again.
                                checkToggleAfterAuth(reactions)
                            }
                            .launchIn(scope)
                    }
                }
            }

            UserReactionsAction.UnsuccessfulAuthed -> dispatcher.handle(UserReactionsStore.Actions.UnsuccessfulAuthed)
            UserReactionsAction.FocusExited -> dispatcher.handle(UserReactionsStore.Actions.ExitFocus)
            UserReactionsAction.AuthScreenClosed -> dispatcher.handle(UserReactionsStore.Actions.CloseAuthScreen)
            is UserReactionsAction.DislikeChanged -> if (currentValue.isNotInterested != action.isDislike) {
                // Toggles only when the requested state differs: with isNotInterested false and
                // isDislike true the reaction is added, while equal values leave it untouched.
                toggleNotInterested()
            }

            UserReactionsAction.SuccessfulUserRated -> {
                // After a rating, reactions are reloaded as they are when a card is shown, reusing
                // the saved id and age restriction.
                currentValue.tvUmaId?.let { tvUmaId ->
                    onContentCardShown(tvUmaId, currentValue.contentAgeRestriction)
                }
            }
        }
    }

    override fun clearState() {
        dispatcher.handle(UserReactionsStore.Actions.ClearState)
    }

    private fun onContentCardShown(tvUmaId: Int, contentAgeRestriction: String?) {
        // The age restriction is stored before the auth check, so later listener calls can read it
        // whether or not the user is signed in.
        dispatcher.handle(UserReactionsStore.Actions.UpdateContentAgeRestriction(contentAgeRestriction))
        if (isAuthorized()) {
            getUserReactionsUseCase.value.execute(GetUserReactionsUseCase.Params(tvUmaId))
                // On a loading error the card id is still kept, so reactions can be set later
                .catch { dispatcher.handle(UserReactionsStore.Actions.SaveTvUmaId(tvUmaId)) }
                .onEach { reactions ->
                    dispatcher.handle(UserReactionsStore.Actions.UpdateReactions(tvUmaId, reactions))
                }
                .launchIn(scope)
        } else {
            // Keeps the id so that a later successful sign-in can load reactions for this card.
            dispatcher.handle(UserReactionsStore.Actions.SaveTvUmaId(tvUmaId))
        }
    }

    internal fun toggleNotInterested() {
        // A stored reaction id means the reaction exists, and it is deleted by that id; otherwise
        // it is added for the card's content id. When neither id is set, nothing happens.
        currentValue.notInterestedId?.let {
            removeReaction(it, TypeReaction.IS_NOT_INTERESTED)
        } ?: currentValue.tvUmaId?.let {
            addReaction(it, TypeReaction.IS_NOT_INTERESTED)
        }
    }

    internal fun toggleWatched() {
        currentValue.watchedId?.let {
            removeReaction(it, TypeReaction.IS_WATCHED)
        } ?: currentValue.tvUmaId?.let {
            addReaction(it, TypeReaction.IS_WATCHED)
        }
    }

    private fun removeReaction(id: Int, reaction: TypeReaction) {
        deleteUserReactionUseCase.value.execute(DeleteUserReactionUseCase.Params(id))
            .catch { dispatcher.handle(UserReactionsStore.Events.ShowFailMessage) }
            .onEach {
                // The store is updated, and the listener is told the not-interested state is now
                // false, only after a successful delete; a failure emits ShowFailMessage instead.
                dispatcher.handle(UserReactionsStore.Actions.DeleteReaction(reaction, it.isBecomeBetterMessage))
                tryChangeRate(reaction, false)
            }
            .launchIn(scope)
    }

    private fun addReaction(id: Int, type: TypeReaction) {
        addUserReactionUseCase.value.execute(AddUserReactionUseCase.Params(id, type))
            .catch { dispatcher.handle(UserReactionsStore.Events.ShowFailMessage) }
            .onEach { result ->
                dispatcher.handle(UserReactionsStore.Actions.AddReaction(result.userReaction, result.isBecomeBetterMessage))
                // Adding not-interested reports true to the listener and also raises the
                // become-better event; adding watched does neither.
                tryChangeRate(type, true)
                tryShowBecomeBetterMessage(type == TypeReaction.IS_NOT_INTERESTED)
            }
            .launchIn(scope)
    }

    // Applies the reaction that was requested before the user signed in, unless it is already set
    internal fun checkToggleAfterAuth(reactions: List<*>) {
        // Launched in scope rather than run inline, so the check reads currentValue when the
        // coroutine runs.
        scope.launch {
            when (currentValue.clickedItemId) {
                // A pending WATCHED tap adds watched only if the reloaded state has no watchedId;
                // any other clicked id does nothing.
                UserReactionItems.WATCHED.ordinal -> if (currentValue.watchedId == null) toggleWatched()
                UserReactionItems.NOT_INTERESTED.ordinal -> if (currentValue.notInterestedId == null) toggleNotInterested()
            }
        }
    }

    internal fun tryChangeRate(reaction: TypeReaction, isNotInterested: Boolean) {
        // Only not-interested changes reach the listener; isNotInterested carries the new state,
        // which is true after an add and false after a delete.
        if (reaction == TypeReaction.IS_NOT_INTERESTED) {
            userReactionsListener.onNotInterestingChanged(isNotInterested, currentValue.contentAgeRestriction)
        }
    }

    internal fun tryShowBecomeBetterMessage(show: Boolean) {
        if (show) {
            dispatcher.handle(UserReactionsStore.Events.ShowBecomeBetterMessage)
        }
    }
}
