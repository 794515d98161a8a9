/*
 * A view contract that declares no commands of its own.
 */
package gpm.tnt_premier.featureDeepLinkResolver.presenters

import com.arellomobile.mvp.MvpView

interface DeepLinkResolverView : MvpView
