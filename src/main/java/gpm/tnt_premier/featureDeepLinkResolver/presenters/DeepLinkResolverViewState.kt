/*
 * View state for DeepLinkResolverView, with no commands to record.
 */
package gpm.tnt_premier.featureDeepLinkResolver.presenters

import com.arellomobile.mvp.viewstate.MvpViewState

class `DeepLinkResolverView$$State` : MvpViewState<DeepLinkResolverView>(), DeepLinkResolverView
