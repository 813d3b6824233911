/*
 * Wires the user profile feature for Dagger so that profile data follows the backend. A singleton
 * DefaultUserProfileRepository, built on the undecorated service, backs both UserProfileRepository
 * and UserProfileUpdater. A decorator factory added to the IokiServiceDecoratorFactory set wraps
 * services in UserProfileUpdatingIokiService, so the users they return reach the repository. One
 * singleton UserProfileRepositoryLogoutListener is shared: the repository sets its action, and the
 * same instance joins the LogoutListener set.
 */
package com.dormeria.plugins.userprofile

import com.dormeria.api.decorator.IokiServiceDecoratorFactory
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Undecorated
import com.dormeria.lifecycle.LogoutListener
import com.dormeria.plugins.authorization.UserAuthRepository
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class UserProfileModule {

    @Provides
    @Singleton
    @JvmName("userProfileRepositoryLogoutListener\$libraries_release")
    internal fun userProfileRepositoryLogoutListener(): UserProfileRepositoryLogoutListener =
        UserProfileRepositoryLogoutListener()

    /**
     * Not scoped itself, but it returns the singleton listener, so the set holds the instance
     * whose action the repository configured.
     */
    @Provides
    @IntoSet
    @JvmName("logoutListener\$libraries_release")
    internal fun logoutListener(listener: UserProfileRepositoryLogoutListener): LogoutListener = listener

    /** Built on the undecorated service: the decorated one depends on this repository. */
    @Provides
    @Singleton
    @JvmName("defaultUserProfileRepository\$libraries_release")
    internal fun defaultUserProfileRepository(
        @Undecorated iokiService: IokiService,
        userAuthRepository: UserAuthRepository,
        logoutListener: UserProfileRepositoryLogoutListener,
    ): DefaultUserProfileRepository = DefaultUserProfileRepository(iokiService, userAuthRepository, logoutListener)

    @Provides
    @Singleton
    @JvmName("userProfileUpdater\$libraries_release")
    internal fun userProfileUpdater(repository: DefaultUserProfileRepository): UserProfileUpdater =
        UserProfileUpdater(repository)

    @Provides
    @Singleton
    @IntoSet
    @JvmName("serviceDecoratorFactory\$libraries_release")
    internal fun serviceDecoratorFactory(updater: UserProfileUpdater): IokiServiceDecoratorFactory =
        object : IokiServiceDecoratorFactory {
            // Each decorate call wraps the given service afresh, and every wrapper shares the one
            // updater.
            override fun decorate(service: IokiService): IokiService = UserProfileUpdatingIokiService(service, updater)
        }

    @Provides
    @Singleton
    @JvmName("userProfileRepository\$libraries_release")
    internal fun userProfileRepository(repository: DefaultUserProfileRepository): UserProfileRepository = repository
}
