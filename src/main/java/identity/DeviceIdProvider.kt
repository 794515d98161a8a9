package identity

/** Gives the device id; AppContextInfo holds one and reads no member of it. */
interface DeviceIdProvider
