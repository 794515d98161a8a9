package tech.galvatix.player.components.advert.domain.model

/**
 * VAST model class.
 * When passed in VAST InLine model contains list of Creative that contains information about how to display the Creative.
 * Contains [adSystem]                    Advertising system's name information.
 *          [adTitle]                     Advertising system's title information.
 *          [errors]                      Custom error tracking url.
 *          [impression]                  Impressions tracking urls.
 *          [creatives]                   Creative that contains information about how to display the Creative.
 *          [extensions]                  Extensions.
 */
class InLine(
    val adSystem: AdSystem,
    val adTitle: String,
    val errors: List<String>?,
    val impression: List<String>,
    val creatives: List<Creative>,
    val extensions: List<Extension>?
)
