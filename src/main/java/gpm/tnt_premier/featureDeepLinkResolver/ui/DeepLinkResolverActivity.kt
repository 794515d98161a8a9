/*
 * Hosts the deep-link resolver. The injected presenter does all the work once the view attaches,
 * while the activity supplies the layout, a navigator and the link itself. The link reaches the
 * presenter as a String binding added during injection.
 */
package gpm.tnt_premier.featureDeepLinkResolver.ui

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.ui.BaseActivity
import gpm.tnt_premier.featureDeepLinkResolver.R
import gpm.tnt_premier.featureDeepLinkResolver.presenters.DeepLinkResolverPresenter
import gpm.tnt_premier.featureDeepLinkResolver.presenters.DeepLinkResolverView
import gpm.tnt_premier.navigation.FlowNavigator
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator
import toothpick.config.Module

class DeepLinkResolverActivity : BaseActivity(), DeepLinkResolverView {
    override val layout: Int = R.layout.activity_deep_link_resolver

    /**
     * Binds the intent's data string as the injected String, or an empty string when the intent or
     * its data is absent.
     */
    private val moduleProvider: (Module) -> Unit = {
        it.bind(String::class.java).toInstance(intent?.dataString.orEmpty())
    }

    /**
     * A new navigator is built on every call.
     */
    override fun getNavigator(): Navigator =
        FlowNavigator(this, gpm.tnt_premier.featureBase.R.id.fragmentContainer)

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: DeepLinkResolverPresenter

    override fun <V : Any?> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean,
    ) {
        // Passes this class's own module provider instead of the caller's, so the String binding
        // is supplied whichever provider the caller gave.
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }
}
