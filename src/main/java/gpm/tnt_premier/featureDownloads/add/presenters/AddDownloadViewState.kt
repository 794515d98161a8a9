/*
 * Implements AddDownloadView as a Moxy view state that sits between AddDownloadPresenter and the
 * real views. Each override wraps its arguments in a ViewCommand and lets the command queue apply
 * its strategy. It then forwards the call to every attached view and tells the queue the command
 * was applied. Each inner command class carries a method name, used as its tag, along with the
 * arguments. Its apply repeats the same call on a single view, which is how queued commands are
 * replayed to a view that attaches later.
 */
package gpm.tnt_premier.featureDownloads.add.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.featureDownloads.add.models.StreamsItem
import gpm.tnt_premier.objects.account.AgeConfirmModel

open class `AddDownloadView$$State` : MvpViewState<AddDownloadView>(), AddDownloadView {

    /**
     * beforeApply runs first so the strategy can update the queue even when no view is attached.
     * Forwarding to views and afterApply happen only when mViews is non-null and non-empty, so
     * with no views the command just waits in the queue. Example: setLoading(true) with no view
     * attached is only queued, and it is later applied through SetLoadingCommand.apply.
     */
    override fun setLoading(isLoading: Boolean) {
        val command = SetLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.setLoading(isLoading) }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The name "setLoading" is the tag the strategy compares, so a newer setLoading command
     * replaces an older one whatever its isLoading value.
     */
    open inner class SetLoadingCommand(
        val isLoading: Boolean
    ) : ViewCommand<AddDownloadView>("setLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.setLoading(isLoading)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.showError(message) }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command holds the message string, so a later showError replaces the queued one and only
     * the newest text is replayed.
     */
    open inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<AddDownloadView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.showError(message)
        }
    }


    override fun hideError() {
        val command = HideErrorCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.hideError() }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Has no arguments. Its tag differs from "showError", so it does not remove a queued
     * ShowErrorCommand; it is replayed after it instead.
     */
    open inner class HideErrorCommand : ViewCommand<AddDownloadView>(
        "hideError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.hideError()
        }
    }


    override fun showMessageAction(messageAction: MessageActionModel) {
        val command = ShowMessageActionCommand(messageAction)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.showMessageAction(messageAction) }

            mViewCommands.afterApply(command)
        }
    }

    open inner class ShowMessageActionCommand(
        val messageAction: MessageActionModel
    ) : ViewCommand<AddDownloadView>("showMessageAction", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.showMessageAction(messageAction)
        }
    }


    /**
     * Follows the same pattern as setLoading: without an attached view, the hide is only queued.
     */
    override fun hideMessageAction() {
        val command = HideMessageActionCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.hideMessageAction() }

            mViewCommands.afterApply(command)
        }
    }

    open inner class HideMessageActionCommand : ViewCommand<AddDownloadView>(
        "hideMessageAction",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.hideMessageAction()
        }
    }


    override fun showStreamSelection(items: List<StreamsItem>) {
        val command = ShowStreamSelectionCommand(items)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.showStreamSelection(items) }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the list reference it was given, so a view that attaches later receives that same list
     * object.
     */
    open inner class ShowStreamSelectionCommand(
        val items: List<StreamsItem>
    ) : ViewCommand<AddDownloadView>(
        "showStreamSelection",
        AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.showStreamSelection(items)
        }
    }

    override fun hideStreamSelection() {
        val command = HideStreamSelectionCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.hideStreamSelection() }

            mViewCommands.afterApply(command)
        }
    }

    open inner class HideStreamSelectionCommand : ViewCommand<AddDownloadView>(
        "hideStreamSelection",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.hideStreamSelection()
        }
    }

    override fun showAgeConfirm(model: AgeConfirmModel) {
        val command = ShowAgeConfirmCommand(model)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.showAgeConfirm(model) }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The model passed to showAgeConfirm is kept and handed unchanged to each view the command is
     * replayed to.
     */
    open inner class ShowAgeConfirmCommand(
        val model: AgeConfirmModel
    ) : ViewCommand<AddDownloadView>("showAgeConfirm", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.showAgeConfirm(model)
        }
    }

    override fun hideAgeConfirm() {
        val command = HideAgeConfirmCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.hideAgeConfirm() }

            mViewCommands.afterApply(command)
        }
    }

    open inner class HideAgeConfirmCommand : ViewCommand<AddDownloadView>(
        "hideAgeConfirm",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.hideAgeConfirm()
        }
    }

    /**
     * close goes through the same queue as the other commands, so a close issued while no view is
     * attached reaches the next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            views.forEach { it.close() }

            mViewCommands.afterApply(command)
        }
    }

    open inner class CloseCommand : ViewCommand<AddDownloadView>("close", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddDownloadView) {
            mvpView.close()
        }
    }
}
