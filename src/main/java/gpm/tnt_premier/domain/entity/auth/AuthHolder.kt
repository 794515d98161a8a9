/*
 * Contract for reading and writing the stored email, password and VK token.
 */
package gpm.tnt_premier.domain.entity.auth

interface AuthHolder {
    var email: String
    var password: String
    var vkAccessToken: String
}
