/*
 * Hosts a single fragment in an activity whose layout is ActivitySingleFragmentBinding, and
 * subclasses build that fragment from the launching intent.
 */
package gpm.tnt_premier.featureBase.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.databinding.ActivitySingleFragmentBinding

abstract class SingleFragmentActivity : BaseViewBindingActivity<ActivitySingleFragmentBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start: after recreation the fragment manager restores the previous
        // fragment, and replacing it here would throw away its state.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, createFragment(intent))
                    .commit()
        }
    }

    override fun createViewBinder(inflater: LayoutInflater) = ActivitySingleFragmentBinding.inflate(inflater)

    /**
     * Called once per fresh creation with the activity's intent, so extras can reach the fragment.
     */
    abstract fun createFragment(intent: Intent): Fragment
}
