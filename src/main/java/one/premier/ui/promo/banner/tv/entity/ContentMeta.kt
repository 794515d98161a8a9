/*
 * Sealed root for content metadata; subclasses must share this module and package.
 */
package one.premier.ui.promo.banner.tv.entity

public sealed class ContentMeta
