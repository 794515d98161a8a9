package gpm.tnt_premier.objects.account.subscriptions

/**
 * Where a subscription was bought, by the name the API sends.
 */
enum class PurchaseSystem {
    GOOGLE,
    APPLE,
    YANDEX,
    EXTERNAL,
    WITHOUT,
}
