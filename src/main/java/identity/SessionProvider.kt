package identity

/** Gives the current session; AppContextInfo holds one and reads no member of it. */
interface SessionProvider
