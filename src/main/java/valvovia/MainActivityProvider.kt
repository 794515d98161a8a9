/*
 * Builds one object for MainActivity, chosen by mode. The choices are the view binding, the main
 * fragment (reused by tag or newly created), a navigator over that fragment's children, the
 * fragment held in the activity's lazy, or a VPN regulation observer.
 */
package valvovia

import gpm.tnt_premier.databinding.ActivityMainBinding
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainFragment
import one.premier.core.vpn.VpnStateFeature
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import one.premier.handheld.vpn.regulation.VpnRegulationObserver

internal class MainActivityProvider(val activity: MainActivity, val mode: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (mode) {
            0 -> {
                ActivityMainBinding.inflate(activity.layoutInflater)
            }

            1 -> {
                // If no fragment has the tag, or one of another type has it, a fresh MainFragment
                // is returned and it is not attached here.
                activity.supportFragmentManager.findFragmentByTag("MainFragment")
                    as? MainFragment ?: MainFragment()
            }

            2 -> {
                val mainFragment = activity.mainFragmentLazy.value as MainFragment
                AppNavigatorImpl(activity, mainFragment.getChildFragmentManager())
            }

            3 -> {
                activity.mainFragmentLazy.value as MainFragment
            }

            else -> {
                // Every mode outside 0 to 3 lands here; for example, mode 7 builds a new
                // VpnRegulationObserver on each call.
                val vpnStateFeature = activity.vpnStateFeatureLazy.value as VpnStateFeature
                val regulationCheckFeature = activity.regulationCheckFeatureLazy.value as RegulationCheckFeature
                VpnRegulationObserver(activity, vpnStateFeature, regulationCheckFeature)
            }
        }
    }
}
