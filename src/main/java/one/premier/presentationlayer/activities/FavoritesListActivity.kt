/*
 * Screen that shows FavoritesListFragment and reports its authorization state from the
 * AccountManager obtained through Injector.
 */
package one.premier.presentationlayer.activities

import account.AccountManager
import android.os.Bundle
import android.view.LayoutInflater
import bindings.LayoutBinding
import databinding.FavoritesListBinding
import di.Injector
import one.premier.R
import screens.BindingActivity
import ui.FavoritesListFragment

class FavoritesListActivity : BindingActivity() {
    /**
     * Looked up lazily, on the first isAuthorized call, rather than when the activity is
     * constructed.
     */
    private val lazyViewModel by lazy { Injector.getInstance(null, AccountManager::class.java) }

    override fun createBinding(inflater: LayoutInflater): LayoutBinding {
        return FavoritesListBinding.inflate(inflater)
    }

    override fun isAuthorized(): Boolean {
        return lazyViewModel.isAuthorized()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added under the tag FavoritesListFragment on first creation only; a
        // recreated activity gets it back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.fragment_container,
                    FavoritesListFragment(),
                    "FavoritesListFragment"
                )
            }.commit()
        }
    }

    companion object {
    }
}
