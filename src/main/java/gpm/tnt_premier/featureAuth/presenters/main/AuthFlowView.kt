/*
 * The MVP view contract for the auth flow, with no methods.
 */
package gpm.tnt_premier.featureAuth.presenters.main

import com.arellomobile.mvp.MvpView

interface AuthFlowView : MvpView
