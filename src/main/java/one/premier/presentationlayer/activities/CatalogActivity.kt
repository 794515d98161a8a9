/*
 * Catalog screen that forwards the Arguments parcel from its intent to a CatalogFragment and acts
 * as router holder for it. Whether the feature is enabled comes from a FeatureConfig that the
 * injector resolves the first time it is queried.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.R
import valvovia.binding.BaseBindingActivity
import valvovia.config.FeatureConfig
import valvovia.databinding.ActivityCatalogBinding
import valvovia.di.Injector
import valvovia.navigation.RouterHolder
import valvovia.routing.AppRouter
import one.premier.presentationlayer.fragments.CatalogFragment

internal class CatalogActivity : BaseBindingActivity(), RouterHolder {

    /**
     * The config is resolved lazily, so the injector is called only when isFeatureEnabled is first
     * invoked.
     */
    private val componentLazy = lazy { Injector.getInstance(FeatureConfig::class.java, null) }
    private val router = AppRouter(this)

    override fun createViewBinding(inflater: LayoutInflater) = ActivityCatalogBinding.inflate(inflater)

    override fun router() = router

    override fun initializeUi(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // This can be null if the intent lacks the extra; it is passed on unchanged under the
            // same ARGS key.
            val args = intent.getParcelableExtra<Arguments>(ARGS)
            val fragment = CatalogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS, args)
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment, null)
            // Unlike commit, this does not throw if the activity state has already been saved, but
            // the transaction may then be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun isFeatureEnabled(): Boolean {
        return componentLazy.value.isEnabled()
    }

    companion object {
        private const val ARGS = "ARGS"
    }
}
