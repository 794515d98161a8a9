/*
 * Concrete Crashlytics-backed wrapper; adds nothing to FirebaseLogWrapper's behaviour.
 */
package gpm.tnt_premier.logger.remote

internal class RemoteLogWrapper : FirebaseLogWrapper()
