package gpm.tnt_premier.featureBase.ui.activities

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import gpm.tnt_premier.featureBase.ui.BaseActivity
import gpm.tnt_premier.navigation.FlowNavigator
import ru.terrakok.cicerone.Navigator

abstract class BaseViewBindingActivity<BINDER : ViewBinding> : BaseActivity() {

    var binder: BINDER? = null

    protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    /**
     * BaseActivity.onCreate sets its layout before initUi; the binding's root takes its place, so
     * the binder already exists when initUi and initUx run.
     */
    override fun setContentView(layoutResID: Int) {
        binder = createViewBinder(layoutInflater)
        setContentView(requireBinder().root)
    }

    override fun getNavigator(): Navigator = FlowNavigator(this)

    /**
     * Throws if called before onCreate assigns binder.
     */
    fun requireBinder(): BINDER = binder!!
}
