/*
 * Builds an age confirmation model from config text by putting the given age into each text field.
 */
package gpm.tnt_premier.featureBase.mappers

import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.account.AgeConfirmModel
import javax.inject.Inject

class AgeConfirmMapper @Inject constructor() {

    /**
     * Replaces every "[age]" with the number, so age 18 turns "Over [age]?" into "Over 18?"; a
     * null string becomes empty.
     */
    private fun String?.replaceAge(age: Int): String = this?.replace("[age]", age.toString()) ?: ""

    fun map(config: AppConfig.AgeConfirm, age: Int) = AgeConfirmModel(
        age = age,
        title = config.title.replaceAge(age),
        text = config.text.replaceAge(age),
        confirm = config.confirm.replaceAge(age),
        decline = config.decline.replaceAge(age)
    )
}
