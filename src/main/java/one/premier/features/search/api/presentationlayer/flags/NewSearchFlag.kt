/*
 * Local feature flag for the new search, identified by a fixed string key.
 */
package one.premier.features.search.api.presentationlayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

class NewSearchFlag : LocalFeatureFlag("PREMPROD-19118")
