/*
 * Holds the license URL, encryption type, stream type and balancer URL for one entry of the
 * extended balancer map.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

import com.google.gson.annotations.SerializedName as b

class EncryptionRules(

  @b("license_url")
  val licenseUrl: String,

  @b("encrypt_type")
  val encryptType: String,

  @b("stream_type")
  val streamType: String,

  @b("balancer_url")
  val balancerUrl: String

)
