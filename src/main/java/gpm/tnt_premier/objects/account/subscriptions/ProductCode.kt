/*
 * Known subscription products as singletons, each with a numeric code, slug and pay code, plus a
 * custom variant for unrecognised values. The companion turns raw strings into these objects, and
 * equality rests on pay code alone.
 */
package gpm.tnt_premier.objects.account.subscriptions

sealed class ProductCode(
    val code: String,
    open val slug: String,
    open val payCode: String
) {

    companion object {

        /**
         * UNDEFINED and custom codes are not listed, so lookups can never match them.
         */
        private val products by lazy {
            listOf(
                PREMIER,
                PREMIER_MATCH,
                SPORT,
                GAZPROM_BONUS,
                PREMIER_START,
                START,
                MATCH,
                UNITED,
                PREMIER_RENRITEC_GAZPROM_BONUS,
                PREMIER_RENRITEC_START,
                PREMIER_RENRITEC_GAZPROM_BONUS_LITE
            )
        }

        // Looks up by pay code first, then by numeric code; unknown values become a custom code.
        fun deserialize(value: String?): ProductCode {
            // Null gives UNDEFINED rather than a custom code.
            if (value == null) return UNDEFINED
            // For example, "SPORT" matches SPORT by pay code, "3" matches SPORT by code, and "xyz"
            // becomes a custom code with slug and pay code "xyz".
            return products.firstOrNull { it.payCode == value }
                ?: products.firstOrNull { it.code == value }
                ?: CustomProductCode(slug = value, payCode = value)
        }

        /**
         * Never tries the numeric code, so "3" becomes a custom code here, not SPORT.
         */
        fun fromPayCode(payCode: String?): ProductCode {
            if (payCode == null) return UNDEFINED
            return products.firstOrNull { it.payCode == payCode }
                ?: CustomProductCode(slug = payCode, payCode = payCode)
        }

    }

    object UNDEFINED : ProductCode("-1", "", "")

    object PREMIER : ProductCode("1", "premier", "PREMIER")

    object PREMIER_MATCH : ProductCode("2", "premier-match", "PREMIER_SPORT")

    object SPORT : ProductCode("3", "sport", "SPORT")

    object GAZPROM_BONUS : ProductCode("4", "gpb", "GAZPROM_BONUS")

    object PREMIER_START : ProductCode("5", "start-premier", "PREMIER_START")

    object START : ProductCode("6", "start", "START")

    object MATCH : ProductCode("7", "match", "MATCH_PREMIER")

    object UNITED : ProductCode("8", "premier-renritec-yappy", "PREMIER_RENRITEC_YAPPY")

    object PREMIER_RENRITEC_GAZPROM_BONUS : ProductCode("9", "premier-renritec-gpb", "PREMIER_RENRITEC_GAZPROM_BONUS")

    object PREMIER_RENRITEC_START : ProductCode("11", "renritec-premier-start", "PREMIER_RENRITEC_START")

    object PREMIER_RENRITEC_GAZPROM_BONUS_LITE : ProductCode(
        "12",
        "premier-renritec-gazprom-bonus-lite",
        "premier-renritec-gazprom-bonus-lite"
    )

    /**
     * Always reports code -1, like UNDEFINED, so code alone cannot tell them apart.
     */
    class CustomProductCode(
        override val slug: String,
        override val payCode: String
    ) : ProductCode("-1", slug, payCode)


    /**
     * CustomProductCode("SPORT") therefore equals SPORT; hashCode uses the same field to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCode) return false
        return payCode == other.payCode
    }

    override fun hashCode(): Int {
        return payCode.hashCode()
    }

    /**
     * Prints the runtime class name, e.g. CustomProductCode(code=-1, slug=x, payCode=x).
     */
    override fun toString(): String {
        return this::class.simpleName + "(code=$code, slug=$slug, payCode=$payCode)"
    }


}
