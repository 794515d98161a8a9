/*
 * Resolves the link string once, when the view first attaches. A factory picks a parser, the parse
 * result is logged, and the current screen is closed. The app then restarts at either the plain
 * splash screen or a deep-link splash screen carrying the parsed params.
 */
package gpm.tnt_premier.featureDeepLinkResolver.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class DeepLinkResolverPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val deepLink: String,
    private val deepLinkParserFactory: DeepLinkParser.Factory
) : BasePresenter<DeepLinkResolverView>() {
    companion object {
        val logger = Logger.createLogger("DeepLinkResolverPresenter")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val deepLinkParser = deepLinkParserFactory.create(deepLink)
        val deepLinkParams = deepLinkParser?.parse(deepLink)
        logger.message("Parse link[$deepLink] -> params[$deepLinkParams]")

        router.exit()
        // A null parser and a null parse result both end up here and lead to the plain splash
        // screen.
        if (deepLinkParams == null) {
            router.restartApp(FeatureScreen.SplashFeatureScreen)
        } else {
            router.restartApp(
                FeatureScreen.SplashDeepLinkFeatureScreen(deepLinkParams)
            )
        }
    }
}
