/*
 * Pairs each restriction with its string value: ADULT as "all", CHILD as "0".
 */
package gpm.tnt_premier.objects.account.profile

enum class ProfileRestriction(val value: String) {
    ADULT("all"),
    CHILD("0")
}
