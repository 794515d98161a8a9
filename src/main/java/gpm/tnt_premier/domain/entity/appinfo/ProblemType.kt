/*
 * Problem categories, currently holding the single constant OTHER.
 */
package gpm.tnt_premier.domain.entity.appinfo

enum class ProblemType {
    OTHER
}
