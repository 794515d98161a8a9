/*
 * Orders migrations between two named schemas by major version, then by minor version when the
 * majors are equal.
 */
package valvovia

class SchemaMigration(private val major: Int, private val minor: Int, from: String, to: String) :
    Comparable<SchemaMigration> {

    val from: String = from
    val to: String = to

    override fun compareTo(other: SchemaMigration): Int {
        val majorDiff = major - other.major
        return if (majorDiff == 0) minor - other.minor else majorDiff
    }
}
