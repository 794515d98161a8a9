/*
 * Records and forwards the commands of QualitySelectView. Each method wraps its arguments in a
 * command, registers it in the command history, then calls the same method on every attached view.
 * The stored commands let a view that attaches later be brought up to date.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

import android.util.SparseArray
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

internal class `QualitySelectView$$State` : MvpViewState<QualitySelectView>(), QualitySelectView {

    override fun onQualityToSizeMapFetched(qualityToNameMap: SparseArray<String>) {
        val command = OnQualityToSizeMapFetchedCommand(qualityToNameMap)
        // The command is registered before the view check, so with no view attached it is kept for
        // replay and afterApply is skipped.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onQualityToSizeMapFetched(qualityToNameMap)
        }
        mViewCommands.afterApply(command)
    }

    override fun loadState(isLoading: Boolean) {
        val command = LoadStateCommand(isLoading)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.loadState(isLoading)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replays a stored map to a view when the history is applied to it.
     */
    inner class OnQualityToSizeMapFetchedCommand(val qualityToNameMap: SparseArray<String>) :
        ViewCommand<QualitySelectView>("onQualityToSizeMapFetched", AddToEndStrategy::class.java) {

        override fun apply(viewState: QualitySelectView) {
            viewState.onQualityToSizeMapFetched(qualityToNameMap)
        }
    }

    /**
     * Replays a stored loading flag; under AddToEndStrategy, calls with true and then false are
     * both kept in that order.
     */
    inner class LoadStateCommand(val isLoading: Boolean) :
        ViewCommand<QualitySelectView>("loadState", AddToEndStrategy::class.java) {

        override fun apply(viewState: QualitySelectView) {
            viewState.loadState(isLoading)
        }
    }
}
