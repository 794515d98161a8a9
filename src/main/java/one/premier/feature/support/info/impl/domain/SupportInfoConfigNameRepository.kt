/*
 * Declares a read-only source for the support info configuration name.
 */
package one.premier.feature.support.info.impl.domain

interface SupportInfoConfigNameRepository {
    val configName: String
}
