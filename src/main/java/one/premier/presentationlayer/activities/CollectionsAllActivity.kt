/*
 * Places one compose-based fragment in the shared single-screen layout and exposes an AppRouter
 * bound to this activity through RouterHolder.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import gpm.tnt_premier.R
import valvovia.base.BaseActivity
import valvovia.navigation.RouterHolder
import valvovia.routing.AppRouter
import one.premier.presentationlayer.fragments.CollectionsAllComposeFragment

/**
 * Страница со списком всех подборок.
 */
internal class CollectionsAllActivity : BaseActivity(), RouterHolder {

    private val router = AppRouter(this)

    override fun router() = router

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_screen)
        // Adding the fragment only on first creation avoids stacking a second copy over the one
        // restored after recreation. The tag lets the fragment be looked up by name.
        if (savedInstanceState == null) {
            val fragment = CollectionsAllComposeFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.host, fragment, "CollectionsAllComposeFragment")
            transaction.commit()
        }
    }
}
