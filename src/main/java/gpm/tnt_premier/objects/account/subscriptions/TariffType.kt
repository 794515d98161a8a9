package gpm.tnt_premier.objects.account.subscriptions

/**
 * Kind of a tariff as the OC tariff attributes send it. No kind is told apart by the app yet, so
 * Gson reads every value as null.
 */
enum class TariffType
