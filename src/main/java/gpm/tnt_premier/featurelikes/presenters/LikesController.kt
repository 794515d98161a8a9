/*
 * Drives the likes button for one target at a time. setUp resets the state and calls loadData.
 * loadData hides the branch when the config disables likes, shows a placeholder for unauthorized
 * users, and otherwise fetches the info. onLikeClick advances the status and sends it to the
 * server. Each change in currInfo or isLoading is pushed to the listener as a freshly mapped
 * LikesModel.
 */
package gpm.tnt_premier.featurelikes.presenters

import gpm.tnt_premier.common.rx.DisposableHolder
import gpm.tnt_premier.common.rx.bind
import gpm.tnt_premier.domain.entity.likes.LikeStatus
import gpm.tnt_premier.domain.entity.likes.LikesInfo
import gpm.tnt_premier.domain.entity.likes.LikesTarget
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.LikesInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featurelikes.mappers.LikesMapper
import gpm.tnt_premier.featurelikes.models.LikesModel
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

/**
 *
 * This is a controller that controls a branch of the view
 * (MVC) responsible for rendering likes (thumbs up & thumbs down).
 *
 * You call a setUp method with a new entity and whole likes branch will be re-rendered.
 * Also, this controller handles logic behind the branch's behaviour - whether it should be visible,
 * how to load data, etc.
 *
 */
class LikesController @Inject constructor(
    private val likesInteractor: LikesInteractor,
    router: RouterWrapper,
    private val authInteractor: AuthInteractor,
    private val configInteractor: ConfigInteractor,
    private val mapper: LikesMapper,
    private val errorHandler: ErrorHandler,
) {

    companion object {
        /**
         * The order of this list defines the click cycle; any status missing from it makes indexOf
         * return -1, so the next status is index 0, NONE.
         */
        private val STATUSES = listOf(
            LikeStatus.NONE,
            LikeStatus.LIKE,
            LikeStatus.DISLIKE,
        )
    }

    /**
     * Disposed in setUp and destroy, so callbacks for a previous target cannot overwrite the state
     * of the new one.
     */
    private val disposableHolder = DisposableHolder()

    /**
     * Read once on first access, so later config changes are not seen by this instance.
     */
    private val config by lazy { configInteractor.config }

    /**
     * Must be assigned before setUp, loadData or onLikeClick run, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    private var likesTarget: LikesTarget? = null

    var fromScreen: String = "UNKNOWN"

    private var currInfo: LikesInfo? = null
    private var isLoading: Boolean = false


    /**
     * Clearing currInfo before loading makes the view fall back to the "add" state until the new
     * info arrives.
     */
    fun setUp(target: LikesTarget, fromScreen: String) {
        disposableHolder.dispose()
        this.fromScreen = fromScreen
        likesTarget = target
        currInfo = null
        loadData(shouldShowError = false)
    }

    /**
     * Returns silently when setUp has not been called yet.
     */
    fun loadData(shouldShowError: Boolean) {
        val currentTarget = likesTarget ?: return
        val likesConfig = config.likes
        if (likesConfig == null || likesConfig.enabled != true) {
            listener.setLikesVisible(false)
            return
        }
        listener.setLikesVisible(true)
        // No request is made for guests; they see the placeholder model.
        if (!authInteractor.isUserAuthorized()) {
            currInfo = null
            updateListener()
            return
        }
        isLoading = true
        updateListener()
        updateListener()
        likesInteractor.getLikesInfo(currentTarget)
            .subscribe(
                { info ->
                    currInfo = info
                    isLoading = false
                    updateListener()
                },
                { error ->
                    errorHandler.handle(error, LoadDataErrorLambda(shouldShowError, this))
                    isLoading = false
                    updateListener()
                },
            )
            .bind(disposableHolder)
    }

    fun onLikeClick(authFlow: (() -> Unit)?) {
        // Ignores taps while any request is in flight, so a status change never overlaps another
        // one.
        if (isLoading) return
        val currentTarget = likesTarget ?: return
        if (!authInteractor.isUserAuthorized()) {
            /** Перекинуть на авторизацирню */

            if (authFlow != null) {
                authFlow.invoke()
                return
            }
            return
        }
        // If the info never loaded, a tap retries the load with errors shown, instead of changing
        // the status.
        val info = currInfo ?: run {
            /** Если нет информации по лайку/дизлайку - попробуем загрузить снова. */
            loadData(shouldShowError = true)
            return
        }

        isLoading = true
        updateListener()
        // Statuses cycle NONE -> LIKE -> DISLIKE -> NONE
        val newStatus = STATUSES[(STATUSES.indexOf(info.status) + 1) % STATUSES.size]
        likesInteractor.setLikeStatus(currentTarget, newStatus)
            .subscribe(
                { newInfo ->
                    currInfo = info.copy(status = newInfo)
                    isLoading = false
                    updateListener()
                },
                { error ->
                    errorHandler.handle(error, OnLikeClickErrorLambda(this))
                    isLoading = false
                    updateListener()
                },
            )
            .bind(disposableHolder)
    }

    fun destroy() {
        disposableHolder.dispose()
    }

    /**
     * Maps and pushes the full model on every call.
     */
    fun updateListener() {
        listener.setModel(mapper.mapModel(currInfo, isLoading))
    }

    /**
     * Callbacks the view supplies to receive the model, the visibility and the error messages.
     */
    class Listener(
        val setModel: (LikesModel) -> Unit,
        val setLikesVisible: (Boolean) -> Unit,
        val showError: (String) -> Unit,
    )
}
