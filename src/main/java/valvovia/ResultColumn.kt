package valvovia

/** Contains column name and its index. */
data class ResultColumn(val name: String, val index: Int)
