/*
 * Hosts the root screen, with its bottom navigation bar and a fragment container driven by a local
 * Cicerone router keyed by this class's name. onCreate picks the starting tab id. The overridden
 * inject then opens the app scope for the router holder and installs a module that binds that tab
 * id and the local router for the presenter. The navigator is attached in onResume and detached in
 * onPause. Tab clicks, back presses and dialog answers are all forwarded to RootPresenter.
 */
package gpm.tnt_premier.featureRoot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.common.BottomBarHolder
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder
import gpm.tnt_premier.featureBase.ui.activities.BaseViewBindingActivity
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureRoot.R
import gpm.tnt_premier.featureRoot.databinding.ActivityRootBinding
import gpm.tnt_premier.featureRoot.presenters.RootPresenter
import gpm.tnt_premier.featureRoot.presenters.RootView
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.tabBar.RootBottomBarItem
import javax.inject.Inject
import one.premier.imageloader.ImageLoader
import ru.terrakok.cicerone.Navigator
import toothpick.Toothpick
import toothpick.config.Module

class RootActivity: BaseViewBindingActivity<ActivityRootBinding>(), RootView, BottomBarHolder, InfoBottomDialogFragment.InteractListener {

    override fun createViewBinder(inflater: LayoutInflater) = ActivityRootBinding.inflate(inflater)

    /**
     * providePresenter returns this injected field, so injection must have finished before Moxy
     * asks for the presenter.
     */
    @InjectPresenter @Inject lateinit var presenter: RootPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Used as the key for the local Cicerone in inject, onResume and onPause, so all three reach
     * the same router.
     */
    private val CICERONE_TAG = RootActivity::class.java.name
    private var lastSelectedTabId: String = ""

    private lateinit var localCiceroneHolder: LocalCiceroneHolder

    companion object {
        const val EXTRA_TARGET_TAB_ID = "extra target tab id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved-state value wins over the intent extra; if neither has one, it falls back to an
        // empty id. It is set before super.onCreate so the value is ready when moduleProvider
        // binds it.
        lastSelectedTabId = (savedInstanceState?.getString(EXTRA_TARGET_TAB_ID) ?: intent.getStringExtra(
            EXTRA_TARGET_TAB_ID)) ?: ""
        super.onCreate(savedInstanceState)
    }

    /**
     * This reads localCiceroneHolder, so it only works after inject has assigned that field.
     */
    private val moduleProvider: (Module) -> Unit = {
        it.bind(String::class.java).toInstance(lastSelectedTabId)
        it.bind(RouterWrapper::class.java).withName(LocalRouter::class.java).toInstance(localCiceroneHolder.getRouterWrapper(CICERONE_TAG))
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: Module.() -> Unit,
        isShouldBeClosed: ((String) -> Boolean)
    ) {
        // This must come before super.inject, because the module provider dereferences this
        // lateinit field and would throw if it were still unset.
        localCiceroneHolder = Toothpick.openScope("app scope").getInstance(LocalCiceroneHolder::class.java)
        // The activity always installs its own module, not the one passed in
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }

    @ProvidePresenter
    fun providePresenter(): RootPresenter = presenter

    override fun getNavigator(): Navigator = FlowNavigator(this, R.id.fragment_container)

    override fun onResume() {
        super.onResume()
        presenter.checkNeedUpdate()
        // Paired with removeNavigator in onPause, so navigation commands are applied only while
        // the activity is resumed.
        localCiceroneHolder.getCicerone(CICERONE_TAG).navigatorHolder.setNavigator(getNavigator())
    }

    /**
     * Listeners are cleared first so that clearing the menu and restoring the selection do not
     * reach the presenter as user clicks. A null list leaves the menu empty.
     */
    override fun setBottomItems(tabs: List<RootBottomBarItem>?) = requireBinder().run {
        navigationBar.setOnNavigationItemReselectedListener(null)
        navigationBar.setOnNavigationItemSelectedListener(null)

        // Captured before the menu is cleared so the current tab survives the rebuild.
        val selectedItem = navigationBar.selectedItemId
        navigationBar.menu.clear()
        tabs?.forEach { item ->
            navigationBar.menu.add(Menu.NONE, item.target, Menu.NONE, item.title)
            // Icons arrive asynchronously and are attached by looking the item up by its target
            // id.
            imageLoader.loadDrawable(this@RootActivity, item.icon) {
                navigationBar.menu.findItem(item.target).icon = it
            }
        }

        // Returning false for an already checked item keeps the selection unchanged. Otherwise the
        // presenter handles the click, and the item shows as selected unless the activity is
        // finishing.
        navigationBar.setOnNavigationItemSelectedListener { if (it.isChecked) false else presenter.onBottomItemClick(it.itemId).run { !this@RootActivity.isFinishing } }
        // For example, on the first call nothing is selected yet (0), so the first tab's target is
        // chosen. If the list is null or empty, 0 is used.
        navigationBar.selectedItemId = if (selectedItem != 0) selectedItem else tabs?.firstOrNull()?.target ?: 0
        // Reselecting the current tab does nothing
        navigationBar.setOnNavigationItemReselectedListener { }
    }

    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeInfoDialog(tag, transitData)
    }

    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveInfoDialog(tag, transitData)
    }

    override fun onPause() {
        super.onPause()
        localCiceroneHolder.getCicerone(CICERONE_TAG).navigatorHolder.removeNavigator()
    }

    /**
     * super is not called, so the presenter alone decides what back does.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    override fun blockUi(loading: Boolean) {
        // FLAG_NOT_TOUCHABLE makes the window ignore touches while loading, and the presenter's
        // loading flag mirrors that state.
        if(loading) window?.addFlags(FLAG_NOT_TOUCHABLE)
        else window?.clearFlags(FLAG_NOT_TOUCHABLE)
        presenter.loading = loading
    }
}
