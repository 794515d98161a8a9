/*
 * Contract producing algorithm parameter specs, such as IVs, of a requested size.
 */
package gpm.tnt_premier.domain.entity.crypt.spec

import java.security.spec.AlgorithmParameterSpec

interface SpecFactory {

    fun getSpec(size: Int): AlgorithmParameterSpec
}
