// Stand-in for the fraud-prevention SDK's AdIdProvider (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// which advertising-id service an id was taken from (AdvertisingIdProviderFactory picks the provider).
package com.misavel.prevention

enum class AdIdProvider {
    Google,
    Huawei,
}
