/*
 * Hosts the device list in a single-fragment activity: createFragment ignores the intent and
 * returns a fresh DeviceListFragment each time.
 */
package gpm.tnt_premier.featureChangeDevice.list.ui

import android.content.Intent

import androidx.fragment.app.Fragment

import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity

class DeviceListActivity : SingleFragmentActivity() {
    override fun createFragment(intent: Intent): Fragment = DeviceListFragment.newInstance()
}
