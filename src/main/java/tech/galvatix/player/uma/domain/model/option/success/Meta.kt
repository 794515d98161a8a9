/*
 * Rule and theme identifiers from the payload's meta block. advertRuleId is Any?, so Gson turns a
 * numeric id like 7 into the Double 7.0.
 */
package tech.galvatix.player.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Meta {
    @Expose
    @SerializedName("stat_rule_id")
    var statRuleId: Int? = null

    @Expose
    @SerializedName("quality_rule_id")
    var qualityRuleId: Int? = null

    @Expose
    @SerializedName("theme_id")
    var themeId: Int? = null

    @Expose
    @SerializedName("appearance_id")
    var appearanceId: Int? = null

    @Expose
    @SerializedName("advert_rule_id")
    var advertRuleId: Any? = null
}
