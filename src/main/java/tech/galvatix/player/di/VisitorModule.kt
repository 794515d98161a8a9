/*
 * Creates one shared UmaPlayerVisitor and exposes that same instance as its profile, input and
 * output interfaces, so every consumer works on one visitor's state.
 */
package tech.galvatix.player.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitor
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorOutput

@Module
internal class VisitorModule {

    @Singleton
    @Provides
    fun provideVisitor(): UmaPlayerVisitor = UmaPlayerVisitor()

    /**
     * Returns the singleton visitor upcast; no new object is made, and likewise for the input and
     * output bindings below.
     */
    @Singleton
    @Provides
    fun provideProfileVisitor(visitor: UmaPlayerVisitor): UmaPlayerProfileVisitor = visitor

    @Singleton
    @Provides
    fun provideVisitorInput(visitor: UmaPlayerVisitor): UmaPlayerVisitorInput = visitor

    @Singleton
    @Provides
    fun provideVisitorOutput(visitor: UmaPlayerVisitor): UmaPlayerVisitorOutput = visitor
}
