/*
 * Holds the ids of the advert, appearance, quality, stat and theme rules. Every field is nullable
 * and mutable.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

internal class Meta {

  /**
   * It is typed Any, unlike the other ids, so a non-integer value also parses.
   */
  @b("advert_rule_id")
  var advertRuleId: Any? = null

  @b("appearance_id")
  var appearanceId: Int? = null

  @b("quality_rule_id")
  var qualityRuleId: Int? = null

  @b("stat_rule_id")
  var statRuleId: Int? = null

  @b("theme_id")
  var themeId: Int? = null
}
