package one.premier.features.shop.provider.api

/**
 * The shop's box office that payments go to. DEFAULT is the real one and sends no value; the
 * others are test box offices, sent to the server by their value.
 */
enum class TestBoxOffice(val value: String?) {
    DEFAULT(null),
    PREPROD_TEST("preprod_test"),
    PROD_TEST("prod_test"),
    PREPROD_REAL("preprod_real"),
}
