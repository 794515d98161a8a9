package one.premier.features.catalog.presentationlayer

import one.premier.base.common.IAction
import one.premier.features.catalog.businesslayer.CatalogPreset
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.ComplexFilterItem
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option

/**
 * Sealed, so every subtype is declared here and a `when` over the action can be exhaustive without
 * an else branch. Only the subtypes that also implement FiltersChangedAction carry that marker;
 * Show, ExpandFilter, ToggleFilterOption and the query-setting actions do not.
 */
sealed class CatalogFiltersAction : IAction {

    /**
     * Сброс данных фильтров
     * */
    data object ResetFiltersData : CatalogFiltersAction(), FiltersChangedAction

    /**
     * previousQuery may be null, so handlers must accept an absent query.
     */
    data class SetPreviousQuery(val previousQuery: CatalogQuery?) : CatalogFiltersAction()

    /**
     * Обновление данных фильтров
     * */
    data class UpdateFiltersData(
        val filtersData: RemoteFilterSource.FiltersData,
        val isRemote: Boolean = false,
        val enableOnboardings: Boolean = true,
        val skipOnboardings: Boolean = false,
    ) : CatalogFiltersAction(), FiltersChangedAction

    /**
     * Показать/скрыть фильтры
     * */
    data class Show(val visible: Boolean) : CatalogFiltersAction()

    /**
     * Установка запроса в фильтрах
     * @param query - запрос
     * */
    data class UpdateQuery(val query: CatalogQuery) : CatalogFiltersAction()

    /**
     * Установка фильтра, который раскрыт
     * */
    data class ExpandFilter(
        val expandedFilter: Filter,
    ) : CatalogFiltersAction()

    /**
     * Сбросить открытый фильтр
     * */
    data object CollapseFilter : CatalogFiltersAction(), FiltersChangedAction

    /**
     * Изменение значение для фильтра
     * @param filter - обьект фильтра
     * @param option - значение выбранное в этом обьекте
     * */
    data class ToggleFilterOption(
        val filter: Filter,
        val option: Option,
    ) : CatalogFiltersAction()

    /**
     * Изменение значения для сортировки
     * @param option - [Option]
     * */
    data class ToggleSorting(val option: Option) : CatalogFiltersAction(), FiltersChangedAction

    /**
     * Переключение пресета коплекс фильтра
     * */
    data class ToggleComplexFilter(val preset: ComplexFilterItem) : CatalogFiltersAction(), FiltersChangedAction

    /**
     * Переключение параметра фильтрации [CatalogPreset]
     * */
    data class TogglePresetFilter(val preset: CatalogPreset) : CatalogFiltersAction(), FiltersChangedAction

    /**
     * Установка начального запроса
     * */
    data class SetInitialQuery(val query: CatalogQuery) : CatalogFiltersAction()

    /**
     * Values arrive as raw strings, not Filter or Option objects. Sets drop duplicates, and any
     * set may be empty.
     */
    data class SetDeepLinkQuery(
        val category: String,
        val years: Set<String>,
        val genres: Set<String>,
        val countries: Set<String>,
    ) : CatalogFiltersAction()

    /**
     * cardgroup may be null.
     */
    data class SetCardGroup(val cardgroup: String?) : CatalogFiltersAction(), FiltersChangedAction
}
