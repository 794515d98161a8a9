/*
 * Stores the metrica session id and timestamp in the SharedPreferences marked @PrefsMetrica,
 * through the string() and long() property delegates.
 */
package gpm.tnt_premier.data.metrica.session

import android.content.SharedPreferences
import gpm.tnt_premier.data.prefs.PrefsMetrica
import gpm.tnt_premier.data.prefs.long
import gpm.tnt_premier.data.prefs.string
import javax.inject.Inject

class MetricaSessionStorageImpl @Inject constructor(
  @PrefsMetrica prefs: SharedPreferences
) : MetricaSessionStorage {

  override var sessionId: String by prefs.string()
  override var sessionTimestamp: Long by prefs.long()
}
