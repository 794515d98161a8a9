/*
 * Supplies a javax.crypto SecretKeySpec to code that needs the key.
 */
package ru.ralveto.sdk.datalayer

import javax.crypto.spec.SecretKeySpec

internal interface ISecretProvider {
    fun getSecret(): SecretKeySpec
}
