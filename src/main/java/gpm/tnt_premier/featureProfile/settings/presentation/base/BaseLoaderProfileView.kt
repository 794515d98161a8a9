/*
 * View contract for profile screens that can show a loading overlay with an optional text resource
 * and remove it again.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.base

import androidx.annotation.StringRes

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseLoaderProfileView : BaseProfileView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader(@StringRes resId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoader()
}
