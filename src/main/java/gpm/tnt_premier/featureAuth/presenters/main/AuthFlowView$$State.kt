/*
 * Holds and replays commands for `AuthFlowView`, which declares no commands.
 */
package gpm.tnt_premier.featureAuth.presenters.main

import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthFlowView$$State` : MvpViewState<AuthFlowView>(), AuthFlowView
