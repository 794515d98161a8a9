/*
 * Decides whether the sport onboarding should be shown, at most once per stored preference. When
 * the local feature flag is on, the first call reads a boolean that defaults to true and writes
 * false back, so later calls return false.
 */
package one.premier.features.sport.datalayer.providers

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import gpm.premier.component.businesslayer.providers.AbstractProvider

import one.premier.base.injector.Injector
import one.premier.features.sport.flags.FeaturePremprod10947

/**PREMPROD-10947**/
class SportOnboardProvider: AbstractProvider() {

    private val context: Context by lazy { Injector.inject(null, Context::class.java) }

    val sportFlag = FeaturePremprod10947()
    private val preferences: SharedPreferences = context.getSharedPreferences(SPORT_PREFS, Context.MODE_PRIVATE)

    fun needShowOnboard(): Boolean{
        if(sportFlag.value() == false){
            return false
        }
        val needShow = preferences.getBoolean(SPORT_PREFS_ONBOARD, true)
        // Reading and clearing happen together, so a caller that only checks the result still uses
        // up the single showing.
        if (needShow) {
            preferences.edit {
                putBoolean(SPORT_PREFS_ONBOARD, false)
            }
        }
        return needShow
    }

    fun destroy() {

    }

    companion object {
        const val SPORT_PREFS = "sport.prefs"
        const val SPORT_PREFS_ONBOARD = "$SPORT_PREFS.need_onboard"
        const val SHOW_ONBOARD_KEY = "SHOW_ONBOARD_KEY"
    }
}
