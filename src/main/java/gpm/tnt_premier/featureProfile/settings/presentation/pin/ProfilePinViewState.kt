/*
 * Stands between ProfilePinPresenter and its views. Each ProfilePinView call becomes a command
 * object, which is recorded in mViewCommands and, if views are attached, run on each of them. The
 * recorded commands are what a view receives when it attaches later, so the command classes keep
 * their arguments.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `ProfilePinView$$State` : MvpViewState<ProfilePinView>(), ProfilePinView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply records the command even when no view is attached, and under
        // AddToEndSingleStrategy it first drops the earlier command of the same class. For
        // example, calling show, hide, show leaves the queue as hide then show, so a returning
        // view ends with the loader visible.
        mViewCommands.beforeApply(command)
        // With no attached views, the loop and afterApply are skipped and the command stays queued
        // for the next view.
        if (mViews != null && mViews.size != 0) {
            for (view in mViews) {
                view.showLoader()
            }
            mViewCommands.afterApply(command)
            return
        } else {
            return
        }
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.size != 0) {
            for (view in mViews) {
                view.hideLoader()
            }
            mViewCommands.afterApply(command)
            return
        } else {
            return
        }
    }

    override fun onPinChanged(isProfileProtected: Boolean) {
        // The flag is stored in the command so that a replay passes the same value.
        val command = OnPinChangedCommand(isProfileProtected)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.size != 0) {
            for (view in mViews) {
                view.onPinChanged(isProfileProtected)
            }
            mViewCommands.afterApply(command)
            return
        } else {
            return
        }
    }

    override fun onSelectProfileError(error: String?) {
        val command = OnSelectProfileErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.size != 0) {
            for (view in mViews) {
                view.onSelectProfileError(error)
            }
            mViewCommands.afterApply(command)
            return
        } else {
            return
        }
    }

    override fun onProfileSelected() {
        val command = OnProfileSelectedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews.size != 0) {
            for (view in mViews) {
                view.onProfileSelected()
            }
            mViewCommands.afterApply(command)
            return
        } else {
            return
        }
    }

    /**
     * apply is what a view receives when this queued command is replayed on attach.
     */
    inner class HideLoaderCommand : ViewCommand<ProfilePinView>("hideLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.hideLoader()
        }
    }

    inner class ShowLoaderCommand : ViewCommand<ProfilePinView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfilePinView) {
            view.showLoader()
        }
    }

    inner class OnPinChangedCommand(val isProfileProtected: Boolean) : ViewCommand<ProfilePinView>("onPinChanged", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfilePinView) {
            view.onPinChanged(isProfileProtected)
        }
    }

    /**
     * error may be null, and null is stored and replayed as it is.
     */
    inner class OnSelectProfileErrorCommand(val error: String?) : ViewCommand<ProfilePinView>("onSelectProfileError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfilePinView) {
            view.onSelectProfileError(error)
        }
    }

    inner class OnProfileSelectedCommand : ViewCommand<ProfilePinView>("onProfileSelected", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfilePinView) {
            view.onProfileSelected()
        }
    }
}
