/*
 * Declares what the quality selection screen can be told: to show or hide loading and to display
 * the quality-to-name map.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

import android.util.SparseArray
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
internal interface QualitySelectView : MvpView {
    fun loadState(isLoading: Boolean)
    fun onQualityToSizeMapFetched(qualityToNameMap: SparseArray<String>)
}
