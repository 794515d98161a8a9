package one.premier.features.search.api.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Флаг редизайна экрана поиска
 */
class SearchRedesignFlag : LocalFeatureFlag("PREMPROD-26342")
