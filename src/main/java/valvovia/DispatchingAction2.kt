/*
 * Packs several no-argument UI actions into one function object. kind picks the branch, and each
 * branch casts firstArg and secondArg to its own types and uses flag as a gate or a value. Drawer
 * and backdrop branches launch a closing coroutine only when flag is set and the state's confirm
 * callback accepts the target value. Holder branches store flag and a callback, while bookmark and
 * download branches act only when flag is true. The last two branches forward all three values to
 * another call and return its result.
 */
package valvovia

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import com.misavel.prevention.M4
import com.misavel.prevention.R4
import gpm.tnt_premier.features.video.presentationlayer.models.bookmarks.ContentCardBookmarkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.handheld.presentationlayer.components.MobileSeriesComponent
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.passport.presentation.c
import ru.evtatia.sdk.march.RuntimeViewModel

class DispatchingAction2(
    val firstArg: Any?,
    val flag: Boolean,
    val secondArg: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Reorders arguments into the primary fields: callbackEntity becomes firstArg, configFlag
     * becomes flag, entityState becomes secondArg and value becomes kind.
     */
    constructor(
        configFlag: Boolean,
        callbackEntity: Any?,
        entityState: Any?,
        value: Int,
    ) : this(callbackEntity, configFlag, entityState, value)

    /**
     * Fixes kind 8, which forwards bundle, source and flag to R4.a.
     */
    constructor(
        bundle: R4,
        source: M4,
        flag: Boolean,
    ) : this(bundle, flag, source, 8)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = firstArg as BackCallbackState
                val action = secondArg as () -> Unit
                // Holder branches update the enabled state first, then replace the stored
                // callback.
                holder.setBackEnabled(flag)
                holder.callback = action
                return Unit
            }

            1 -> {
                val sheetState = firstArg as BackdropScaffoldState
                val scope = secondArg as CoroutineScope
                // Checking flag first short-circuits the confirm call. When flag is false or the
                // state refuses Concealed, no coroutine starts.
                if (flag && sheetState.confirmValueChange.invoke(BackdropValue.Concealed)) {
                    scope.launch(
                        block = BackdropToggleLambda(sheetState, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }

            2 -> {
                val bookmarkFacade = firstArg as ContentCardBookmarkViewModel
                val entityId = secondArg as String
                if (flag) {
                    val bookmark = bookmarkFacade.currentBookmark
                    // Relaunches the add flow only when there is no current bookmark or it has no
                    // deleteId. A bookmark that has a deleteId is left untouched.
                    if ((if (bookmark != null) bookmark.deleteId else null) == null) {
                        bookmarkFacade.logger
                            .debug("Relaunch a previous add bookmark flow")
                        bookmarkFacade.toggleBookmark(entityId)
                    }
                }
                return Unit
            }

            3 -> {
                val sheetState = firstArg as BottomDrawerState
                val scope = secondArg as CoroutineScope
                // Same gate as kind 1, using the bottom drawer's confirm check with the Closed
                // target.
                if (flag && sheetState.confirmStateChange(BottomDrawerValue.Closed)) {
                    scope.launch(
                        block = DrawerCloseCoroutine(sheetState, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }

            4 -> {
                val controller = firstArg as DrawerState
                val scope = secondArg as CoroutineScope
                if (flag && controller.anchoredDraggableState
                        .confirmValueChange
                        .invoke(DrawerValue.Closed)
                ) {
                    scope.launch(
                        block = DrawerCloseLambda(controller, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }

            5 -> {
                val viewModel = firstArg as String?
                val compose = secondArg as MobileSeriesComponent
                // A null id skips the download click even when flag is true.
                if (flag && viewModel != null) {
                    compose.downloadListener.onDownloadButtonClicked(viewModel)
                }
                return Unit
            }

            6 -> {
                val state = firstArg as androidx.compose.material3.DrawerState
                val scope = secondArg as CoroutineScope
                if (flag && state.confirmStateChange
                        .invoke(androidx.compose.material3.DrawerValue.Closed)
                ) {
                    scope.launch(
                        block = NavigationDrawerCoroutine(state, null, 1) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }

            7 -> {
                val holder = firstArg as ActionHolder
                val action = secondArg as (Any?, Any?) -> Unit
                holder.setBackEnabled(flag)
                holder.action = action
                return Unit
            }

            8 -> {
                // Returns the called function's result instead of Unit.
                return R4.a(firstArg as R4, secondArg as M4, flag)
            }

            else -> {
                // Covers kind 9 and every other value not matched above.
                val challenge = firstArg as RuntimeViewModel<*, *, *>
                val config = secondArg as Config
                return c(challenge, flag, config)
            }
        }
    }
}
