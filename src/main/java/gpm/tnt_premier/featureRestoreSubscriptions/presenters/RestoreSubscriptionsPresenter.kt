/*
 * Runs the subscription-restore request and turns its outcome into progress and dialog updates.
 * onClickRestore subscribes to the interactor's restore call, which shows progress as soon as it
 * is subscribed to. Success or failure goes to a handler that hides progress and opens an info
 * dialog on the local router. Back leaves through the main router, while dialog button clicks
 * close the dialog by its tag on the local router.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureRestoreSubscriptions.R
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

@InjectViewState
class RestoreSubscriptionsPresenter @Inject constructor(
    @LocalRouter val localRouter: RouterWrapper,
    val router: RouterWrapper,
    val resourceManager: ResourceManager,
    val errorHandler: ErrorHandler,
    val subscriptionsInteractor: SubscriptionsInteractor,
) : BasePresenter<RestoreSubscriptionsView>(),
    ResourceManager by resourceManager {

    fun onClickBack() {
        router.exit()
    }

    fun onClickRestore() {
        subscriptionsInteractor
            .restoreNewSubscriptions()
            .doOnSubscribe {
                // Progress appears when the request is subscribed to, before any result arrives,
                // and each handler turns it off again.
                viewState.showProgress(true)
            }
            .subscribe(::onSuccessRestoreSubscriptions, ::onErrorRestoreSubscriptions)
            .bind()
    }

    private fun onSuccessRestoreSubscriptions() {
        viewState.showProgress(false)
        localRouter.openDialog(
            createInfoDialogFeatureScreen(
                title = getString(R.string.restore_subscriptions_screen_title),
                text = getString(R.string.restore_subscriptions_success_description),
            ),
            "restore_subscriptions_success_tag"
        )
    }

    private fun onErrorRestoreSubscriptions(throwable: Throwable) {
        viewState.showProgress(false)
        // The error dialog opens only from the callback handed to the error handler, which
        // supplies the message text.
        errorHandler.proceed(throwable) { message ->
            localRouter.openDialog(
                createInfoDialogFeatureScreen(
                    title = getString(R.string.error),
                    text = message,
                ),
                "error dialog tag"
            )
        }
    }

    /**
     * Both the success dialog and the error dialog have only a positive button, labelled with the
     * ok string.
     */
    private fun createInfoDialogFeatureScreen(title: String, text: String) =
        FeatureScreen.InfoDialogFeatureScreen(
            title = title,
            message = text,
            textPositiveBtn = getString(R.string.ok),
        )

    /**
     * Tag and data come from the fragment's dialog listener; data is ignored, and either button
     * only closes the dialog with that tag.
     */
    fun onClickPositiveDialogBtn(tag: String, data: Any?) {
        localRouter.closeDialog(tag)
    }

    fun onClickNegativeDialogBtn(tag: String, data: Any?) {
        localRouter.closeDialog(tag)
    }
}
