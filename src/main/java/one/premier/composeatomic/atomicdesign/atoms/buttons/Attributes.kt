/*
 * Each button size attribute is built once here at file load and shared by reference.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

val bigButtonSize = BigButtonSizeAttr()
val largeSize = LargeButtonStyleAttr()
val mediumSize = MediumButtonStyleAttr()
val sportBannerSize = SportBannerButtonStyleAttr()
val smallSize = SmallButtonStyleAttr()
