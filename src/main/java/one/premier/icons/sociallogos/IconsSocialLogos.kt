/*
 * Serves as the empty receiver object that the social-logo icon extension properties attach to.
 */
package one.premier.icons.sociallogos

object IconsSocialLogos
