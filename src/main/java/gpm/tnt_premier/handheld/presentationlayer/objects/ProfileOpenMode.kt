/*
 * Enumerates six profile open modes as plain constants without fields.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects

enum class ProfileOpenMode {
    Create,
    CreateByDeepLink,
    Edit,
    Select,
    SelectOrEdit,
    SelectWithWarning,
}
