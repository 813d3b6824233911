package com.dormeria.feature.ride.creation.search

import com.dormeria.lib.event.EventQueue
import com.dormeria.textref.TextRef
import dagger.Module
import dagger.Provides
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.compositeKnot
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Provides the knot and the error queue of one search screen, searching places of one product.
 */
@Module
internal class KnotModule(private val productId: String) {
    @Provides
    fun provideKnot(): CompositeKnot<Searching> = compositeKnot {
        state {
            initial = Searching()
            observeOn = AndroidSchedulers.mainThread()
        }
    }

    @Provides
    fun provideProductId(): String = productId

    @Provides
    fun provideErrorEvents(): EventQueue<TextRef> = EventQueue.create()
}
