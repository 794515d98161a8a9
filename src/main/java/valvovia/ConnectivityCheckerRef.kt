/*
 * Exposes Coil's ConnectivityChecker factory as a function value taking a PlatformContext.
 */
package valvovia

import coil3.PlatformContext
import coil3.network.ConnectivityChecker

val ConnectivityCheckerRef: (PlatformContext) -> ConnectivityChecker = ::ConnectivityChecker
