package tech.galvatix.player.components.advert.domain.model

/** Represents <Wrapper> element. */
class Wrapper(
    val adSystem: AdSystem,
    val url: String,
    val errors: List<String>?,
    val impression: List<String>,
    val creatives: List<CreativeWrapper>?,
    val extensions: List<Extension>?,
)
