package gpm.tnt_premier.objects

/**
 * Answer of a request whose response carries no data: it only tells that the request succeeded.
 */
class EmptyResponse
