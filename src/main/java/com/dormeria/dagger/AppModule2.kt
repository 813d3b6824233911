/*
 * Dagger module that binds the Application, its Context, Resources and SharedPreferences, an
 * environment text, and RxJava schedulers and coroutine dispatchers under qualifiers. The
 * Singleton providers give one instance per component. The scheduler and dispatcher providers are
 * unscoped, but they return the libraries' shared instances. Both constructor arguments must be
 * passed in when the component is built.
 */
package com.dormeria.dagger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import se.gustavkarlsson.koptional.Optional

@Module
class AppModule2 constructor(
    private val application: Application,
    private val environmentText: Optional<String>
) {
    @IokiEnvironment
    @Provides
    fun provideIokiEnvironmentText(): Optional<String> = environmentText

    @Provides
    @Singleton
    fun provideApplication() = application

    @Provides
    @Singleton
    fun provideContext(): Context = application

    @Provides
    @Singleton
    fun provideResources(): Resources = application.resources

    @Provides
    @Singleton
    fun provideSharedPreferences(application: Application): SharedPreferences {
        // The preferences file is named after the package and opened in private mode. The
        // Application parameter is resolved from provideApplication.
        return application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
    }

    @Provides
    @Computation
    fun provideComputationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    @Provides
    @Io
    fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    @Provides
    @MainThread
    fun provideMainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * This uses the same Computation qualifier as the scheduler above. Dagger tells the two apart
     * by return type, Scheduler versus CoroutineDispatcher, and the same holds for the two Io
     * bindings.
     */
    @Provides
    @Computation
    fun provideComputationDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    @Io
    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
