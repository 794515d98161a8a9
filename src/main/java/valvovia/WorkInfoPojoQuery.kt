/*
 * Runs a caller-supplied SQL query on a SQLite connection and builds one WorkSpec.WorkInfoPojo per
 * row, with its constraints and two per-id lists. invoke binds args as text and steps the rows
 * once to register an empty tag list and an empty progress list for each distinct id in column 0.
 * It then rewinds, hands both maps and the connection to dao.b and dao.a, and steps the rows again
 * to build the pojos. The lists in the maps are the very objects placed in the pojos. All three
 * kind branches contain the same code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import androidx.work.impl.utils.NetworkRequestCompat

/**
 * sql must return at least the 23 columns read below, at indices 0 to 22 in exactly that layout.
 * args are bound by position, so their order must follow the placeholders in sql.
 */
class WorkInfoPojoQuery(
    val sql: String,
    val args: List<String>,
    val dao: WorkSpecDao_Impl,
    val kind: Int,
) : Function1<SQLiteConnection, List<WorkSpec.WorkInfoPojo>> {

    override fun invoke(p1: SQLiteConnection): List<WorkSpec.WorkInfoPojo> {
        // Kinds 0 and 1 pick their own branch, and any other value takes the last one. All three
        // read rows identically.
        return when(kind) {
            0 -> {
                val _connection = p1
                // prepare sits outside try, so a failing prepare leaves nothing to close. From
                // here on, finally closes the statement.
                val _stmt = _connection.prepare(sql)
                try {
                    // SQLite parameter indices start at 1, so the first element of args fills
                    // placeholder 1, the next placeholder 2, and so on. Every value is bound as
                    // text.
                    var _argIndex = 1
                    for (_item in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // Both maps are keyed by the column 0 text. Each value is a list that every
                    // row with that id will share.
                    val _stmtIdsAndTags: ArrayMap<String, MutableList<String>> = ArrayMap()
                    val _stmtIdsAndProgress: ArrayMap<String, MutableList<Data>> = ArrayMap()
                    // The first pass reads only column 0. The containsKey checks mean a repeated
                    // id, such as two rows both with id a, still gets one list in each map.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(0)
                        if (!_stmtIdsAndTags.containsKey(_tmpKey)) {
                            _stmtIdsAndTags.put(_tmpKey, mutableListOf<String>())
                        }
                        // The id is read a second time for the progress map; both reads return the
                        // same text for the current row.
                        val _tmpKey_1: String = _stmt.getText(0)
                        if (!_stmtIdsAndProgress.containsKey(_tmpKey_1)) {
                            _stmtIdsAndProgress.put(_tmpKey_1, mutableListOf<Data>())
                        }
                    }
                    // Rewinding restarts the result set so the second loop sees the same rows,
                    // with the bindings from above still in place.
                    _stmt.reset()
                    // The maps hold every id before these calls run, and the second pass waits
                    // until both return. For an empty result, both maps are empty and an empty
                    // list comes back.
                    dao.b(_connection, _stmtIdsAndTags)
                    dao.a(_connection, _stmtIdsAndProgress)
                    // Rows are appended in step order, so the list follows the order the SQL
                    // produces.
                    val _result = ArrayList<WorkSpec.WorkInfoPojo>()
                    while (_stmt.step()) {
                        val _key: String
                        _key = _stmt.getText(0)
                        val _tmpState: WorkInfo.State
                        val _tmp: Long
                        // Integer columns come back as Long and are narrowed with toInt, which
                        // keeps the low 32 bits. The converter then maps that number to a
                        // WorkInfo.State.
                        _tmp = _stmt.getLong(1)
                        _tmpState = WorkTypeConverters.intToState(_tmp.toInt())
                        val _tmpOutput: Data
                        val _tmp_1: ByteArray
                        _tmp_1 = _stmt.getBlob(2)
                        // Column 2 is a serialized Data blob, decoded here into the output value.
                        _tmpOutput = Data.fromByteArray(_tmp_1)
                        val _tmpRunAttemptCount: Int
                        val _tmp_2: Long
                        _tmp_2 = _stmt.getLong(3)
                        _tmpRunAttemptCount = _tmp_2.toInt()
                        val _tmpGeneration: Int
                        val _tmp_3: Long
                        _tmp_3 = _stmt.getLong(4)
                        _tmpGeneration = _tmp_3.toInt()
                        val _tmpPeriodStartTime: Long
                        // Columns 14 to 22 are read before 5 to 13 because the constraint fields
                        // are gathered last. Only the index decides which value lands where, not
                        // the read order.
                        _tmpPeriodStartTime = _stmt.getLong(14)
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _stmt.getLong(15)
                        val _tmpNextScheduleTimeOverrideGeneration: Long
                        _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(16)
                        val _tmpBackoffPolicy: BackoffPolicy
                        val _tmp_4: Long
                        _tmp_4 = _stmt.getLong(17)
                        // The stored number is narrowed to Int before WorkTypeConverters maps it
                        // to a BackoffPolicy.
                        _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_4.toInt())
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(18)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(19)
                        val _tmpScheduleRequestedAt: Int
                        val _tmp_5: Long
                        _tmp_5 = _stmt.getLong(20)
                        // Column 20 is narrowed to Int while column 21 stays Long. A stored value
                        // outside the Int range would wrap on toInt.
                        _tmpScheduleRequestedAt = _tmp_5.toInt()
                        val _tmpRunInForegroundUpdatedAtMillis: Long
                        _tmpRunInForegroundUpdatedAtMillis = _stmt.getLong(21)
                        val _tmpOutOfQuotaPolicy: Int
                        val _tmp_6: Long
                        _tmp_6 = _stmt.getLong(22)
                        _tmpOutOfQuotaPolicy = _tmp_6.toInt()
                        val _tmpNetworkType: NetworkType
                        val _tmp_7: Long
                        _tmp_7 = _stmt.getLong(5)
                        _tmpNetworkType = WorkTypeConverters.intToNetworkType(_tmp_7.toInt())
                        val _tmpNetworkRequest: NetworkRequestCompat
                        val _tmp_8: ByteArray
                        _tmp_8 = _stmt.getBlob(6)
                        _tmpNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_8)
                        val _tmpRequiresCharging: Boolean
                        val _tmp_9: Int
                        val _tmp_10: Long
                        _tmp_10 = _stmt.getLong(7)
                        _tmp_9 = _tmp_10.toInt()
                        // Flags are stored as integers, and any non-zero value counts as true: 1
                        // and 2 both give true, and only 0 gives false.
                        _tmpRequiresCharging = _tmp_9 != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        val _tmp_11: Int
                        val _tmp_12: Long
                        _tmp_12 = _stmt.getLong(8)
                        _tmp_11 = _tmp_12.toInt()
                        _tmpRequiresDeviceIdle = _tmp_11 != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        val _tmp_13: Int
                        val _tmp_14: Long
                        _tmp_14 = _stmt.getLong(9)
                        _tmp_13 = _tmp_14.toInt()
                        _tmpRequiresBatteryNotLow = _tmp_13 != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        val _tmp_15: Int
                        val _tmp_16: Long
                        _tmp_16 = _stmt.getLong(10)
                        _tmp_15 = _tmp_16.toInt()
                        _tmpRequiresStorageNotLow = _tmp_15 != 0
                        val _tmpContentTriggerUpdateDelayMillis: Long
                        _tmpContentTriggerUpdateDelayMillis = _stmt.getLong(11)
                        val _tmpContentTriggerMaxDelayMillis: Long
                        _tmpContentTriggerMaxDelayMillis = _stmt.getLong(12)
                        val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                        val _tmp_17: ByteArray
                        _tmp_17 = _stmt.getBlob(13)
                        // Column 13 holds all content URI triggers as one blob, converted here to
                        // a set.
                        _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_17)
                        val _tmpConstraints: Constraints
                        // The arguments follow this constructor's parameter order, not the column
                        // order. The network request from column 6 comes before the network type
                        // from column 5.
                        _tmpConstraints = Constraints(
                          _tmpNetworkRequest, _tmpNetworkType, _tmpRequiresCharging,
                          _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow,
                          _tmpContentTriggerUpdateDelayMillis, _tmpContentTriggerMaxDelayMillis,
                          _tmpContentUriTriggers
                        )
                        val _tmpTagsCollection: MutableList<String>
                        val _tmp_18: MutableList<String>
                        // getValue throws when a key is missing. The first pass registered every
                        // id this statement returns, so each lookup finds its list. Column 0 is
                        // read again for the lookup.
                        _tmp_18 = _stmtIdsAndTags.getValue(_stmt.getText(0))
                        _tmpTagsCollection = _tmp_18
                        val _tmpProgressCollection: MutableList<Data>
                        val _tmp_19: MutableList<Data>
                        _tmp_19 = _stmtIdsAndProgress.getValue(_stmt.getText(0))
                        _tmpProgressCollection = _tmp_19
                        val _item_1: WorkSpec.WorkInfoPojo
                        // The arguments are positional and must match WorkInfoPojo's constructor.
                        // For example, the run attempt count from column 3 follows the
                        // constraints, and the generation from column 4 follows the
                        // schedule-requested value.
                        _item_1 = WorkSpec.WorkInfoPojo(_key, _tmpState, _tmpOutput,
                          _tmpPeriodStartTime, _tmpNextScheduleTimeOverride,
                          _tmpNextScheduleTimeOverrideGeneration, _tmpConstraints, _tmpRunAttemptCount,
                          _tmpBackoffPolicy, _tmpBackoffDelayDuration,
                          _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt,
                          _tmpGeneration, _tmpRunInForegroundUpdatedAtMillis,
                          _tmpOutOfQuotaPolicy, _tmpTagsCollection, _tmpProgressCollection)
                        _result += _item_1
                    }
                    _result
                 } finally {
                    // Closing in finally releases the statement whether the method returns
                    // normally or a bind, step, decode or dao call throws. Any exception still
                    // propagates.
                    _stmt.close()
                 }
             }
            // Kind 1 repeats the steps of kind 0: bind, collect ids, rewind, the two dao calls,
            // then one pojo per row.
            1 -> {
                val _connection = p1
                val _stmt = _connection.prepare(sql)
                // As in the other branches, try begins only after prepare has succeeded.
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    val _stmtIdsAndTags: ArrayMap<String, MutableList<String>> = ArrayMap()
                    val _stmtIdsAndProgress: ArrayMap<String, MutableList<Data>> = ArrayMap()
                    // An empty result set leaves both maps empty here, yet the two dao calls below
                    // still run with them.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(0)
                        if (!_stmtIdsAndTags.containsKey(_tmpKey)) {
                            _stmtIdsAndTags.put(_tmpKey, mutableListOf<String>())
                        }
                        val _tmpKey_1: String = _stmt.getText(0)
                        if (!_stmtIdsAndProgress.containsKey(_tmpKey_1)) {
                            _stmtIdsAndProgress.put(_tmpKey_1, mutableListOf<Data>())
                        }
                    }
                    // Without rewinding, the second loop would continue from wherever the first
                    // pass stopped rather than from the first row.
                    _stmt.reset()
                    dao.b(_connection, _stmtIdsAndTags)
                    dao.a(_connection, _stmtIdsAndProgress)
                    val _result = ArrayList<WorkSpec.WorkInfoPojo>()
                    // Each iteration reads all 23 columns of the current row before moving on. The
                    // state, backoff and network-type converters receive Int values narrowed from
                    // Long.
                    while (_stmt.step()) {
                        val _key: String
                        _key = _stmt.getText(0)
                        val _tmpState: WorkInfo.State
                        val _tmp: Long
                        _tmp = _stmt.getLong(1)
                        _tmpState = WorkTypeConverters.intToState(_tmp.toInt())
                        val _tmpOutput: Data
                        val _tmp_1: ByteArray
                        _tmp_1 = _stmt.getBlob(2)
                        _tmpOutput = Data.fromByteArray(_tmp_1)
                        val _tmpRunAttemptCount: Int
                        val _tmp_2: Long
                        _tmp_2 = _stmt.getLong(3)
                        _tmpRunAttemptCount = _tmp_2.toInt()
                        val _tmpGeneration: Int
                        val _tmp_3: Long
                        _tmp_3 = _stmt.getLong(4)
                        _tmpGeneration = _tmp_3.toInt()
                        val _tmpPeriodStartTime: Long
                        _tmpPeriodStartTime = _stmt.getLong(14)
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _stmt.getLong(15)
                        val _tmpNextScheduleTimeOverrideGeneration: Long
                        _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(16)
                        val _tmpBackoffPolicy: BackoffPolicy
                        val _tmp_4: Long
                        _tmp_4 = _stmt.getLong(17)
                        _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_4.toInt())
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(18)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(19)
                        val _tmpScheduleRequestedAt: Int
                        val _tmp_5: Long
                        _tmp_5 = _stmt.getLong(20)
                        _tmpScheduleRequestedAt = _tmp_5.toInt()
                        val _tmpRunInForegroundUpdatedAtMillis: Long
                        _tmpRunInForegroundUpdatedAtMillis = _stmt.getLong(21)
                        val _tmpOutOfQuotaPolicy: Int
                        val _tmp_6: Long
                        _tmp_6 = _stmt.getLong(22)
                        _tmpOutOfQuotaPolicy = _tmp_6.toInt()
                        val _tmpNetworkType: NetworkType
                        val _tmp_7: Long
                        _tmp_7 = _stmt.getLong(5)
                        _tmpNetworkType = WorkTypeConverters.intToNetworkType(_tmp_7.toInt())
                        val _tmpNetworkRequest: NetworkRequestCompat
                        val _tmp_8: ByteArray
                        _tmp_8 = _stmt.getBlob(6)
                        _tmpNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_8)
                        val _tmpRequiresCharging: Boolean
                        val _tmp_9: Int
                        val _tmp_10: Long
                        _tmp_10 = _stmt.getLong(7)
                        _tmp_9 = _tmp_10.toInt()
                        // A stored 0 gives false, while any other value, even a negative one such
                        // as -1, gives true.
                        _tmpRequiresCharging = _tmp_9 != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        val _tmp_11: Int
                        val _tmp_12: Long
                        _tmp_12 = _stmt.getLong(8)
                        _tmp_11 = _tmp_12.toInt()
                        _tmpRequiresDeviceIdle = _tmp_11 != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        val _tmp_13: Int
                        val _tmp_14: Long
                        _tmp_14 = _stmt.getLong(9)
                        _tmp_13 = _tmp_14.toInt()
                        _tmpRequiresBatteryNotLow = _tmp_13 != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        val _tmp_15: Int
                        val _tmp_16: Long
                        _tmp_16 = _stmt.getLong(10)
                        _tmp_15 = _tmp_16.toInt()
                        _tmpRequiresStorageNotLow = _tmp_15 != 0
                        val _tmpContentTriggerUpdateDelayMillis: Long
                        _tmpContentTriggerUpdateDelayMillis = _stmt.getLong(11)
                        val _tmpContentTriggerMaxDelayMillis: Long
                        _tmpContentTriggerMaxDelayMillis = _stmt.getLong(12)
                        val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                        val _tmp_17: ByteArray
                        _tmp_17 = _stmt.getBlob(13)
                        _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_17)
                        val _tmpConstraints: Constraints
                        // Built fresh for every row, so no two pojos share a Constraints instance,
                        // unlike their lists.
                        _tmpConstraints = Constraints(
                          _tmpNetworkRequest, _tmpNetworkType, _tmpRequiresCharging,
                          _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow,
                          _tmpContentTriggerUpdateDelayMillis, _tmpContentTriggerMaxDelayMillis,
                          _tmpContentUriTriggers
                        )
                        val _tmpTagsCollection: MutableList<String>
                        val _tmp_18: MutableList<String>
                        // If one id appears on three rows, the three pojos share one tags list and
                        // one progress list, so a change through one pojo shows in the others.
                        _tmp_18 = _stmtIdsAndTags.getValue(_stmt.getText(0))
                        _tmpTagsCollection = _tmp_18
                        val _tmpProgressCollection: MutableList<Data>
                        val _tmp_19: MutableList<Data>
                        _tmp_19 = _stmtIdsAndProgress.getValue(_stmt.getText(0))
                        _tmpProgressCollection = _tmp_19
                        val _item_1: WorkSpec.WorkInfoPojo
                        _item_1 = WorkSpec.WorkInfoPojo(_key, _tmpState, _tmpOutput,
                          _tmpPeriodStartTime, _tmpNextScheduleTimeOverride,
                          _tmpNextScheduleTimeOverrideGeneration, _tmpConstraints, _tmpRunAttemptCount,
                          _tmpBackoffPolicy, _tmpBackoffDelayDuration,
                          _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt,
                          _tmpGeneration, _tmpRunInForegroundUpdatedAtMillis,
                          _tmpOutOfQuotaPolicy, _tmpTagsCollection, _tmpProgressCollection)
                        _result += _item_1
                    }
                    _result
                 } finally {
                    // Runs on every exit path, including one where the pojo constructor or a
                    // converter throws partway through the rows.
                    _stmt.close()
                 }
             }
            else -> {
                // Any kind other than 0 or 1 lands here; kind 7, for instance, runs this branch.
                val _connection = p1
                val _stmt = _connection.prepare(sql)
                try {
                    // With args [x, y], the statement gets x at index 1 and y at index 2.
                    var _argIndex = 1
                    for (_item in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    val _stmtIdsAndTags: ArrayMap<String, MutableList<String>> = ArrayMap()
                    val _stmtIdsAndProgress: ArrayMap<String, MutableList<Data>> = ArrayMap()
                    // The first pass touches only column 0, leaving the rest of each row to the
                    // second loop.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(0)
                        if (!_stmtIdsAndTags.containsKey(_tmpKey)) {
                            _stmtIdsAndTags.put(_tmpKey, mutableListOf<String>())
                        }
                        val _tmpKey_1: String = _stmt.getText(0)
                        if (!_stmtIdsAndProgress.containsKey(_tmpKey_1)) {
                            _stmtIdsAndProgress.put(_tmpKey_1, mutableListOf<Data>())
                        }
                    }
                    _stmt.reset()
                    // dao.b receives the tag map and dao.a the progress map, the same pairing used
                    // in the other branches.
                    dao.b(_connection, _stmtIdsAndTags)
                    dao.a(_connection, _stmtIdsAndProgress)
                    val _result = ArrayList<WorkSpec.WorkInfoPojo>()
                    // The second pass depends on the reset above and on the maps already holding
                    // every id.
                    while (_stmt.step()) {
                        val _key: String
                        _key = _stmt.getText(0)
                        val _tmpState: WorkInfo.State
                        val _tmp: Long
                        _tmp = _stmt.getLong(1)
                        _tmpState = WorkTypeConverters.intToState(_tmp.toInt())
                        val _tmpOutput: Data
                        val _tmp_1: ByteArray
                        _tmp_1 = _stmt.getBlob(2)
                        _tmpOutput = Data.fromByteArray(_tmp_1)
                        val _tmpRunAttemptCount: Int
                        val _tmp_2: Long
                        _tmp_2 = _stmt.getLong(3)
                        _tmpRunAttemptCount = _tmp_2.toInt()
                        val _tmpGeneration: Int
                        val _tmp_3: Long
                        _tmp_3 = _stmt.getLong(4)
                        _tmpGeneration = _tmp_3.toInt()
                        val _tmpPeriodStartTime: Long
                        _tmpPeriodStartTime = _stmt.getLong(14)
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _stmt.getLong(15)
                        val _tmpNextScheduleTimeOverrideGeneration: Long
                        _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(16)
                        val _tmpBackoffPolicy: BackoffPolicy
                        val _tmp_4: Long
                        _tmp_4 = _stmt.getLong(17)
                        _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_4.toInt())
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(18)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(19)
                        val _tmpScheduleRequestedAt: Int
                        val _tmp_5: Long
                        _tmp_5 = _stmt.getLong(20)
                        _tmpScheduleRequestedAt = _tmp_5.toInt()
                        val _tmpRunInForegroundUpdatedAtMillis: Long
                        _tmpRunInForegroundUpdatedAtMillis = _stmt.getLong(21)
                        val _tmpOutOfQuotaPolicy: Int
                        val _tmp_6: Long
                        _tmp_6 = _stmt.getLong(22)
                        // Column 22 is narrowed to Int and passed to the pojo as a raw number,
                        // with no converter applied.
                        _tmpOutOfQuotaPolicy = _tmp_6.toInt()
                        val _tmpNetworkType: NetworkType
                        val _tmp_7: Long
                        _tmp_7 = _stmt.getLong(5)
                        _tmpNetworkType = WorkTypeConverters.intToNetworkType(_tmp_7.toInt())
                        val _tmpNetworkRequest: NetworkRequestCompat
                        val _tmp_8: ByteArray
                        _tmp_8 = _stmt.getBlob(6)
                        _tmpNetworkRequest = WorkTypeConverters.toNetworkRequest(_tmp_8)
                        val _tmpRequiresCharging: Boolean
                        val _tmp_9: Int
                        val _tmp_10: Long
                        _tmp_10 = _stmt.getLong(7)
                        _tmp_9 = _tmp_10.toInt()
                        _tmpRequiresCharging = _tmp_9 != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        val _tmp_11: Int
                        val _tmp_12: Long
                        _tmp_12 = _stmt.getLong(8)
                        _tmp_11 = _tmp_12.toInt()
                        _tmpRequiresDeviceIdle = _tmp_11 != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        val _tmp_13: Int
                        val _tmp_14: Long
                        _tmp_14 = _stmt.getLong(9)
                        _tmp_13 = _tmp_14.toInt()
                        _tmpRequiresBatteryNotLow = _tmp_13 != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        val _tmp_15: Int
                        val _tmp_16: Long
                        _tmp_16 = _stmt.getLong(10)
                        _tmp_15 = _tmp_16.toInt()
                        _tmpRequiresStorageNotLow = _tmp_15 != 0
                        val _tmpContentTriggerUpdateDelayMillis: Long
                        _tmpContentTriggerUpdateDelayMillis = _stmt.getLong(11)
                        val _tmpContentTriggerMaxDelayMillis: Long
                        _tmpContentTriggerMaxDelayMillis = _stmt.getLong(12)
                        val _tmpContentUriTriggers: Set<Constraints.ContentUriTrigger>
                        val _tmp_17: ByteArray
                        _tmp_17 = _stmt.getBlob(13)
                        _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_17)
                        val _tmpConstraints: Constraints
                        _tmpConstraints = Constraints(
                          _tmpNetworkRequest, _tmpNetworkType, _tmpRequiresCharging,
                          _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow,
                          _tmpContentTriggerUpdateDelayMillis, _tmpContentTriggerMaxDelayMillis,
                          _tmpContentUriTriggers
                        )
                        val _tmpTagsCollection: MutableList<String>
                        val _tmp_18: MutableList<String>
                        // The lookup is by the current row's column 0 text, which matches the key
                        // the first pass stored for that row.
                        _tmp_18 = _stmtIdsAndTags.getValue(_stmt.getText(0))
                        _tmpTagsCollection = _tmp_18
                        val _tmpProgressCollection: MutableList<Data>
                        val _tmp_19: MutableList<Data>
                        _tmp_19 = _stmtIdsAndProgress.getValue(_stmt.getText(0))
                        _tmpProgressCollection = _tmp_19
                        val _item_1: WorkSpec.WorkInfoPojo
                        _item_1 = WorkSpec.WorkInfoPojo(_key, _tmpState, _tmpOutput,
                          _tmpPeriodStartTime, _tmpNextScheduleTimeOverride,
                          _tmpNextScheduleTimeOverrideGeneration, _tmpConstraints, _tmpRunAttemptCount,
                          _tmpBackoffPolicy, _tmpBackoffDelayDuration,
                          _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt,
                          _tmpGeneration, _tmpRunInForegroundUpdatedAtMillis,
                          _tmpOutOfQuotaPolicy, _tmpTagsCollection, _tmpProgressCollection)
                        _result += _item_1
                    }
                    // The caller receives a new ArrayList, and the statement is already closed by
                    // the time it does.
                    _result
                 } finally {
                    _stmt.close()
                 }
             }
         }
    }
}
