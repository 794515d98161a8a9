/*
 * Empty class with no properties, so Gson serializes an instance as an empty JSON object.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.auth

class LogoutRequest
