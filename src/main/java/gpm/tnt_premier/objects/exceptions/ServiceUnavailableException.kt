/*
 * Wraps the given message in an HttpApiException with the fixed code 503.
 */
package gpm.tnt_premier.objects.exceptions

import gpm.tnt_premier.objects.HttpApiException

class ServiceUnavailableException(message: String): HttpApiException(503, message)
