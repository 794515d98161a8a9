/*
 * View contract for the delete dialog. It adds a deletion callback to the inherited showMessage,
 * and both use the add-to-end-single queuing strategy.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseProfileView

interface ProfileDeleteView : BaseProfileView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onProfileDeleted()
}
