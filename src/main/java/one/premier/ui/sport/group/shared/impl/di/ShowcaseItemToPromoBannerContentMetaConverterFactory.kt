/*
 * A Koin definition function that returns a new ShowcaseItemToPromoBannerContentMetaConverter on
 * each call. The converter's constructor takes no arguments, so neither the scope nor the
 * parameters holder is read.
 */
package one.premier.ui.sport.group.shared.impl.di

import one.premier.ui.sport.group.shared.impl.ui.converter.ShowcaseItemToPromoBannerContentMetaConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShowcaseItemToPromoBannerContentMetaConverterFactory : Function2<Scope, ParametersHolder, ShowcaseItemToPromoBannerContentMetaConverter> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): ShowcaseItemToPromoBannerContentMetaConverter {
      return ShowcaseItemToPromoBannerContentMetaConverter()
    }
}
