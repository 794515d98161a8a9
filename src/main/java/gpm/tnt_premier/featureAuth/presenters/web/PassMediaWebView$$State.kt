package gpm.tnt_premier.featureAuth.presenters.web

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Forwards each call to the attached views and keeps it queued under its strategy, so a view
 * attached later still receives it.
 */
open class `PassMediaWebView$$State` : MvpViewState<PassMediaWebView>(), PassMediaWebView {

    inner class InitWebViewCommand(
        val url: String
    ) : ViewCommand<PassMediaWebView>("initWebView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PassMediaWebView) {
            view.initWebView(url)
        }
    }

    override fun initWebView(url: String) {
        val command = InitWebViewCommand(url = url)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PassMediaWebView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.initWebView(url = url)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    inner class InitCookieCommand() : ViewCommand<PassMediaWebView>("initCookie", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassMediaWebView) {
            view.initCookie()
        }
    }

    override fun initCookie() {
        val command = InitCookieCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PassMediaWebView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.initCookie()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    inner class RemoveWebViewCommand() : ViewCommand<PassMediaWebView>("removeWebView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PassMediaWebView) {
            view.removeWebView()
        }
    }

    override fun removeWebView() {
        val command = RemoveWebViewCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PassMediaWebView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.removeWebView()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    inner class LoadingCommand(
        val show: Boolean
    ) : ViewCommand<PassMediaWebView>("loading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PassMediaWebView) {
            view.loading(show)
        }
    }

    override fun loading(show: Boolean) {
        val command = LoadingCommand(show = show)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PassMediaWebView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.loading(show = show)
            }
            this.mViewCommands.afterApply(command)
        }
    }
}
