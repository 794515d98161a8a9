package one.premier.features.catalog.presentationlayer

/**
 * An action of the catalog filters after which the results follow the filters' query, when the
 * action changed it.
 */
interface FiltersChangedAction
