// Stand-in for the fraud-prevention SDK's AdvertisingIdProvider (KFP Mobile Kit,
// com.misavel.prevention), which no registry serves: AdvertisingIdProviderFactory returns its
// providers under this name; it is the same type as ItemSource (an advertising id and the service
// it came from), which both providers implement.
package com.misavel.prevention

typealias AdvertisingIdProvider = ItemSource
