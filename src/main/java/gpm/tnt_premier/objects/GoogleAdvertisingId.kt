/*
 * Marks an advertising id value as the Google kind of AdvertisingId.
 */
package gpm.tnt_premier.objects

class GoogleAdvertisingId(value: String) : AdvertisingId(value) {
}
