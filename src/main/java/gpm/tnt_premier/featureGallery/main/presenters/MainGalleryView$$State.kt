/*
 * Buffers and forwards every MainGalleryView call for Moxy, so a presenter can drive the view
 * whether or not one is attached. Each override wraps its arguments in a matching inner command
 * and registers it with the command queue through beforeApply. Only when at least one view is
 * attached does it call the same method on each view and then report afterApply. The commands
 * carry the strategies declared on the interface, and these decide what the queue keeps for replay
 * when a view attaches again.
 */
package gpm.tnt_premier.featureGallery.main.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.GallerySectionInfo

class `MainGalleryView$$State` : MvpViewState<MainGalleryView>(), MainGalleryView {

    /**
     * When mViews is null or empty, the call reaches no view and afterApply is skipped. The
     * command then stays in the queue as beforeApply left it, so it can be replayed on attach.
     * Every override below follows this same order.
     */
    override fun setProcessingState(state: ProcessingState) {
        val command = SetProcessingStateCommand(state)
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach { it.setProcessingState(state) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showSearch(isShow: Boolean) {
        val command = ShowSearchCommand(isShow)
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach { it.showSearch(isShow) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showBtnBack(isShow: Boolean) {
        val command = ShowBtnBackCommand(isShow)
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach { it.showBtnBack(isShow) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * showError uses a one-execution strategy, so the message is shown once rather than repeated
     * each time a view re-attaches.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach { it.showError(message) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showSections(sections: List<GallerySectionInfo>) {
        val command = ShowSectionsCommand(sections)
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach { it.showSections(sections) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This command takes no arguments. Like showError, it is removed from the queue once it has
     * been applied to the attached views.
     */
    override fun forceUpdateSections() {
        val command = ForceUpdateSectionsCommand()
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach {
                it.forceUpdateSections()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        val command = ShowSwipeRefreshCommand(isShow)
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach { it.showSwipeRefresh(isShow) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command stores both the flag and the possibly null logoUrl, so a replay restores the
     * same pair together.
     */
    override fun showLogo(isShow: Boolean, logoUrl: String?) {
        val command = ShowLogoCommand(isShow, logoUrl)
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach { it.showLogo(isShow, logoUrl) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        mViews.takeIf { !it.isNullOrEmpty() }?.let { views ->
            views.forEach { it.showTitle(title) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument is the command's tag. Under AddToEndSingleStrategy, a new
     * setProcessingState command replaces the one already queued, so only the latest state is
     * replayed.
     */
    inner class SetProcessingStateCommand(val state: ProcessingState) : ViewCommand<MainGalleryView>
    ("setProcessingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.setProcessingState(state)
        }
    }

    inner class ShowSearchCommand(val isShow: Boolean) : ViewCommand<MainGalleryView>
    ("showSearch", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.showSearch(isShow)
        }
    }

    inner class ShowBtnBackCommand(val isShow: Boolean) : ViewCommand<MainGalleryView>
    ("showBtnBack", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.showBtnBack(isShow)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<MainGalleryView>
    ("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.showError(message)
        }
    }

    /**
     * Unlike the other commands, this one is tagged "sections" rather than with its method name.
     * This matches the tag that the interface annotation gives to AddToEndSingleTagStrategy.
     */
    inner class ShowSectionsCommand(val sections: List<GallerySectionInfo>) : ViewCommand<MainGalleryView>
    ("sections", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.showSections(sections)
        }
    }

    inner class ForceUpdateSectionsCommand() : ViewCommand<MainGalleryView>
    ("forceUpdateSections", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.forceUpdateSections()
        }
    }

    inner class ShowSwipeRefreshCommand(val isShow: Boolean) : ViewCommand<MainGalleryView>
    ("showSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.showSwipeRefresh(isShow)
        }
    }

    inner class ShowLogoCommand(val isShow: Boolean, val logoUrl: String?) : ViewCommand<MainGalleryView>
    ("showLogo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.showLogo(isShow, logoUrl)
        }
    }

    /**
     * As with the other AddToEndSingle commands, only the most recent title stays queued, so a
     * re-attached view shows the last title that was set.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<MainGalleryView>
    ("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainGalleryView) {
            view.showTitle(title)
        }
    }
}
