/*
 * Dialog kinds, each identified by a fixed string tag.
 */
package gpm.tnt_premier.objects

enum class DialogType(val tag: String) {
    SUBSCRIPTION("subscription"),
    SUBSCRIPTION_RESTRICTED("subscription_restricted"),
    SUBSCRIPTION_ERROR("subscriptionError");
}
