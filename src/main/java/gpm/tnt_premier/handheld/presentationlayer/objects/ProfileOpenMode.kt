package gpm.tnt_premier.handheld.presentationlayer.objects

enum class ProfileOpenMode {
    Create,
    Edit,
    Select,
    SelectOrEdit,
    SelectWithWarning,
}
