/*
 * Contract for supplying a java.security.Key for a named algorithm.
 */
package gpm.tnt_premier.domain.entity.crypt.key

import java.security.Key

interface KeyFactory {

    fun getKey(algorithm: String): Key
}
