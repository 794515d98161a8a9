/*
 * Exposes the social-logo group through the shared Icons receiver by returning the single
 * IconsSocialLogos object.
 */
package one.premier.icons.sociallogos

import one.premier.Icons

val Icons.SocialLogos: IconsSocialLogos get() = IconsSocialLogos
