/*
 * Exposes one UmaPlayerVisitor under its profile, input and output interfaces, so the consumers of
 * those types, such as the track change and player listeners that take UmaPlayerVisitorInput,
 * share the instance the presenter receives. Each interface provider depends on provideVisitor and
 * returns its object unchanged.
 */
package tech.galvatix.player.internal.core.di

import javax.inject.Singleton

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitor
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput

internal class VisitorModule {

    @Singleton
    fun provideVisitor(): UmaPlayerVisitor {
        return UmaPlayerVisitor()
    }

    @Singleton
    fun provideProfileVisitor(visitor: UmaPlayerVisitor): UmaPlayerProfileVisitor {
        return visitor
    }

    @Singleton
    fun provideVisitorInput(visitor: UmaPlayerVisitor): UmaPlayerVisitorInput {
        return visitor
    }

    @Singleton
    fun provideVisitorOutput(visitor: UmaPlayerVisitor): UmaPlayerVisitorOutput {
        return visitor
    }

}
