/*
 * Decides whether content with a given age restriction needs an age confirmation, and builds the
 * prompt texts from the app config. shouldConfirmAge combines the config's threshold and askAlways
 * flag with the age stored in settings. getAgeConfirmModel builds a model only when that check
 * passes and the config has an ageConfirm block. onAgeConfirmed saves the confirmed age, so later
 * checks can skip equal or lower ages.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.account.AgeConfirmModel
import javax.inject.Inject

class AgeConfirmInteractor @Inject constructor(
    private val configInteractor: ConfigInteractor,
    private val settingsInteractor: SettingsInteractor
) {

    fun getAgeConfirmModel(ageRestriction: Int): AgeConfirmModel? {
        return if (shouldConfirmAge(ageRestriction))
            configInteractor.configNullable?.ageConfirm?.let { map(it, ageRestriction) }
        else null
    }

    /**
     * Without a config the threshold is 1 and askAlways is true, so any restriction of 1 or more
     * asks. Example: askFromAge 18, askAlways false, confirmed 16: a restriction of 12 returns
     * false and 18 returns true; after 18 is confirmed, a later 18 returns false.
     */
    fun shouldConfirmAge(ageRestriction: Int): Boolean {
        val limit = configInteractor.configNullable?.ageConfirm?.askFromAge ?: 1
        val confirmed = settingsInteractor.getSettings().confirmedAge
        if (ageRestriction < limit) return false
        val shouldAskAlways = configInteractor.configNullable?.ageConfirm?.askAlways ?: true
        return shouldAskAlways || confirmed == null || ageRestriction > confirmed
    }

    /**
     * Overwrites any earlier confirmed age, even a higher one.
     */
    fun onAgeConfirmed(ageRestriction: Int) {
        settingsInteractor.saveSettings(
            settingsInteractor.getSettings().copy(confirmedAge = ageRestriction)
        )
    }

    fun map(config: AppConfig.AgeConfirm, age: Int): AgeConfirmModel {
        return AgeConfirmModel(
            age = age,
            title = config.title.map(age),
            text = config.text.map(age),
            confirm = config.confirm.map(age),
            decline = config.decline.map(age)
        )
    }

    // Подставляет возраст вместо метки "[age]"
    fun String?.map(age: Int): String {
        // A null text becomes an empty string; for example, "From [age] years" with 18 gives "From
        // 18 years".
        val preset = "[age]"
        return this?.replace(preset, age.toString()) ?: ""
    }

}
