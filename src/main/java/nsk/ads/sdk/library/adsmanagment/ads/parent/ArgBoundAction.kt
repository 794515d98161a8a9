/*
 * Wraps a fixed string argument and an opcode in a one-argument function, so one class can serve
 * as a Compose semantics block, a SQLite callback, a purchase filter or a string predicate. The
 * caller supplies the receiver at invoke time, and the opcode decides how that receiver is cast
 * and what is done with the bound string. Semantics branches set accessibility properties and
 * return Unit. SQLite branches prepare a query, bind the argument as its only parameter and close
 * the statement before returning. The remaining branches delegate or compare.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cash.sqldelight.db.SqlPreparedStatement
import com.misavel.prevention.H6
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import one.premier.composeatomic.semantic.setImageUrlHashCode

/**
 * Single-argument action bound to [argument]; [opcode] selects which action runs.
 */
class ArgBoundAction(
  @JvmField val argument: String,
  @JvmField val opcode: Int,
) : Function1<Any?, Any?> {
  /**
   * Each branch casts the receiver to its own type, so the caller must pass the type that the
   * opcode expects; a mismatched type throws ClassCastException, as does null for a non-nullable
   * cast. Opcodes with no case of their own fall to the else branch.
   */
  override fun invoke(it: Any?): Any? {
    when (opcode) { 
      // Passes the bound string and the flag on; a null or non-Boolean input fails the cast.
      0 -> return BaseVastManager.onFlagResult(argument, it as Boolean)
      
      1 -> {
        val purchase = it as Purchase?
        if (purchase?.productId != argument) return false
        val subscriptionInfo = purchase?.subscriptionInfo ?: return false
        // Example: a matching productId with recover = true returns false, and with recover =
        // false returns true.
        return !subscriptionInfo.recover
      }
      
      2 -> {
        (it as SupportSQLiteDatabase).execSQL(argument)
        return Unit
      }
      
      3 -> {
        (it as SemanticsPropertyReceiver).contentDescription = argument
        return Unit
      }
      
      4 -> {
        val receiver = it as SemanticsPropertyReceiver
        receiver.liveRegion = LiveRegionMode.Assertive
        receiver.paneTitle = argument
        return Unit
      }
      
      5 -> {
        val receiver = it as SemanticsPropertyReceiver
        receiver.liveRegion = LiveRegionMode.Assertive
        receiver.paneTitle = argument
        return Unit
      }
      
      6 -> {
        (it as SemanticsPropertyReceiver).setImageUrlHashCode(argument.hashCode())
        return Unit
      }
      
      7 -> {
        (it as SemanticsPropertyReceiver).contentDescription = argument
        return Unit
      }
      
      8 -> {
        (it as SemanticsPropertyReceiver).contentDescription = argument
        return Unit
      }
      
      9 -> {
        val receiver = it as SemanticsPropertyReceiver
        receiver.liveRegion = LiveRegionMode.Polite
        receiver.contentDescription = argument
        return Unit
      }
      
      10 -> {
        val receiver = it as SemanticsPropertyReceiver
        receiver.text = AnnotatedString(argument)
        receiver.role = Role.Button
        return Unit
      }
      
      11 -> {
        val receiver = it as SemanticsPropertyReceiver
        receiver.text = AnnotatedString(argument)
        receiver.role = Role.Button
        return Unit
      }
      
      12 -> {
        (it as SemanticsPropertyReceiver).paneTitle = argument
        return Unit
      }
      
      13 -> {
        val receiver = it as SemanticsPropertyReceiver
        receiver.liveRegion = LiveRegionMode.Polite
        receiver.contentDescription = argument
        return Unit
      }
      
      14 -> {
        (it as SemanticsPropertyReceiver).paneTitle = argument
        return Unit
      }
      
      15 -> {
        val _this_ = it as SQLiteConnection
        // Collects the work_spec_id of every row whose prerequisite is the bound id, in step
        // order; the result is an empty list when nothing matches.
        val _stmt = _this_.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        try {
          _stmt.bindText(1, argument)
          val _tmp = mutableListOf<String>()
          while (_stmt.step()) {
            _tmp.add(_stmt.getText(0))
          }
          val _result = _tmp
          return _result
        } finally {
          // The finally block closes the statement even when binding or stepping throws.
          _stmt.close()
        }
      }
      
      16 -> {
        val _this_ = it as SQLiteConnection
        // COUNT(*)>0 evaluates to 1 or 0, so the result is true when at least one row names the
        // bound id as a prerequisite.
        val _stmt = _this_.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
        try {
          _stmt.bindText(1, argument)
          val _tmp: Boolean
          if (_stmt.step()) {
            val _tmp_ = _stmt.getLong(0).toInt()
            _tmp = _tmp_ != 0
          } else {
            // An aggregate query returns one row, so this fallback covers only a step that finds
            // no row.
            _tmp = false
          }
          val _result = _tmp
          return _result
        } finally {
          _stmt.close()
        }
      }
      
      17 -> {
        val _this_ = it as SQLiteConnection
        // True when the work spec has no prerequisite whose state differs from 2. Example: two
        // prerequisites both in state 2 give a count of 0, the comparison yields 1, and the result
        // is true; one prerequisite in state 1 makes it false. A spec with no dependency rows also
        // gives true.
        val _stmt = _this_.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
        try {
          _stmt.bindText(1, argument)
          val _tmp: Boolean
          if (_stmt.step()) {
            val _tmp_ = _stmt.getLong(0).toInt()
            _tmp = _tmp_ != 0
          } else {
            _tmp = false
          }
          val _result = _tmp
          return _result
        } finally {
          _stmt.close()
        }
      }
      
      18 -> {
        val _this_ = it as SQLiteConnection
        // This is the reverse of the lookup in case 15: it lists the prerequisites of the bound
        // work spec.
        val _stmt = _this_.prepare("SELECT prerequisite_id FROM dependency WHERE work_spec_id=?")
        try {
          _stmt.bindText(1, argument)
          val _tmp = mutableListOf<String>()
          while (_stmt.step()) {
            _tmp.add(_stmt.getText(0))
          }
          val _result = _tmp
          return _result
        } finally {
          _stmt.close()
        }
      }
      
      // Cases 19 to 22 pass the bound string and the statement to H6 and return whatever it gives
      // back.
      19 -> return H6.b(argument, it as SqlPreparedStatement)
      
      20 -> return H6.c(argument, it as SqlPreparedStatement)
      
      21 -> return H6.a(argument, it as SqlPreparedStatement)
      
      22 -> return H6.d(argument, it as SqlPreparedStatement)
      
      23 -> {
        val receiver = it as SemanticsPropertyReceiver
        receiver.contentDescription = argument
        receiver.role = Role.Image
        return Unit
      }
      
      // True when the input string begins with the bound prefix.
      24 -> return (it as String).startsWith(argument)
      
      25 -> {
        val receiver = it as SemanticsPropertyReceiver
        receiver.paneTitle = argument
        receiver.traversalIndex = 0.0f
        return Unit
      }
      
      26 -> {
        (it as SemanticsPropertyReceiver).paneTitle = argument
        return Unit
      }
      
      27 -> {
        val _this_ = it as SQLiteConnection
        // Returns long_value for the bound key, or null both when no row matches and when the
        // stored value is NULL, so callers cannot tell the two apart.
        val _stmt = _this_.prepare("SELECT long_value FROM Preference where `key`=?")
        try {
          _stmt.bindText(1, argument)
          val _result: Long?
          if (_stmt.step()) {
            val _tmp: Long?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      
      28 -> {
        (it as SemanticsPropertyReceiver).contentDescription = argument
        return Unit
      }
      
      else -> {
        (it as SemanticsPropertyReceiver).contentDescription = argument
        return Unit
      }
    }
  }
}
