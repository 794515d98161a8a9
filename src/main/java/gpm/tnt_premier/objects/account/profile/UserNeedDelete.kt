/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package gpm.tnt_premier.objects.account.profile

class UserNeedDelete
