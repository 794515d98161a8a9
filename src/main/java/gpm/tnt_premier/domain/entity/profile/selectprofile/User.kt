/*
 * Declares User as an empty class with no properties or members.
 */
package gpm.tnt_premier.domain.entity.profile.selectprofile

class User
