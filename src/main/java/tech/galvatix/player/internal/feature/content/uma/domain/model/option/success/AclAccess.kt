/*
 * Maps the allowed, err_code and err_text keys of an access check into nullable mutable fields.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

internal class AclAccess {

  @b("allowed")
  var allowed: Boolean? = null

  @b("err_code")
  var errCode: Any? = null

  @b("err_text")
  var errText: String? = null
}
