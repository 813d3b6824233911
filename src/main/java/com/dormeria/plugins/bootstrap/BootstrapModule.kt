/*
 * Dagger bindings for the bootstrap feature. A single BootstrapRepositoryLogoutListener singleton
 * is both added to the LogoutListener set and handed to DefaultBootstrapRepository, which sets the
 * listener's action to clear its cache. Sharing that one instance is what lets a logout reach the
 * repository.
 */
package com.dormeria.plugins.bootstrap

import com.dormeria.api.service.IokiService
import com.dormeria.lifecycle.LogoutListener
import com.dormeria.plugins.authorization.UserAuthRepository
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class BootstrapModule {

    @Provides
    @Singleton
    @JvmName("provideBootstrapRepositoryLogoutListener\$libraries_release")
    internal fun provideBootstrapRepositoryLogoutListener(): BootstrapRepositoryLogoutListener =
        BootstrapRepositoryLogoutListener()

    @Provides
    @Singleton
    @IntoSet
    @JvmName("provideLogoutListener\$libraries_release")
    internal fun provideLogoutListener(listener: BootstrapRepositoryLogoutListener): LogoutListener = listener

    @Provides
    @Singleton
    @JvmName("provideBootstrapRepository\$libraries_release")
    internal fun provideBootstrapRepository(
        iokiService: IokiService,
        logoutListener: BootstrapRepositoryLogoutListener,
        userAuthRepository: UserAuthRepository,
    ): BootstrapRepository = DefaultBootstrapRepository(iokiService, logoutListener, userAuthRepository)
}
