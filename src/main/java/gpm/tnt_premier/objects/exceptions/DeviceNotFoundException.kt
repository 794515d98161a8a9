/*
 * Wraps the given message in an ApiException with the fixed code 1403.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.ApiException

class DeviceNotFoundException(message: String) : ApiException(1403, message)
