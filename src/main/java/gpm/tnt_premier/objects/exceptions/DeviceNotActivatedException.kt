/*
 * Wraps the given message in an ApiException with the fixed code 1404.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.ApiException

class DeviceNotActivatedException(message: String) : ApiException(1404, message)
