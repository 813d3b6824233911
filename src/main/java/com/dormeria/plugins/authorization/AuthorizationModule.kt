/*
 * Wires the authorization layer as singletons. The login lives in its own preferences file,
 * migrated from the general preferences and persisted by UserAuthPersistence behind
 * DefaultUserAuthRepository. The header provider and the logout listener use that repository as
 * UserAuthRepository. The authorization interceptor, the logout listener and the unauthorized
 * handler are added to multibound sets of their types.
 */
package com.dormeria.plugins.authorization

import android.content.Context
import android.content.SharedPreferences
import com.dormeria.api.ApiErrorInterceptor
import com.dormeria.lifecycle.LogoutListener
import com.dormeria.lifecycle.LogoutNotifier
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor

/**
 * Serves as both the Named qualifier and the file suffix: for package com.example.app, the file is
 * com.example.app.user_auth.
 */
private const val USER_AUTH_PREFERENCES = "user_auth"

@Module
class AuthorizationModule {

    /** The login lives in its own file, apart from the general preferences. */
    @Provides
    @Singleton
    @Named(USER_AUTH_PREFERENCES)
    fun provideUserAuthSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}.$USER_AUTH_PREFERENCES", Context.MODE_PRIVATE)

    /**
     * The JvmName fixes the name its factory calls. The unqualified SharedPreferences is the
     * general file and the named one is the login file, and the migration takes them in that
     * order.
     */
    @Provides
    @Singleton
    @JvmName("provideUserAuthMigration\$libraries_release")
    internal fun provideUserAuthMigration(
        sharedPreferences: SharedPreferences,
        @Named(USER_AUTH_PREFERENCES) userAuthSharedPreferences: SharedPreferences,
    ): UserAuthSharedPreferencesMigration = UserAuthSharedPreferencesMigration(sharedPreferences, userAuthSharedPreferences)

    @Provides
    @Singleton
    @JvmName("provideUserAuthPersistence\$libraries_release")
    internal fun provideUserAuthPersistence(
        @Named(USER_AUTH_PREFERENCES) userAuthSharedPreferences: SharedPreferences,
        migration: UserAuthSharedPreferencesMigration,
    ): UserAuthPersistence = UserAuthPersistence(userAuthSharedPreferences, migration)

    @Provides
    @Singleton
    @JvmName("provideDefaultUserAuthRepository\$libraries_release")
    internal fun provideDefaultUserAuthRepository(persistence: UserAuthPersistence): DefaultUserAuthRepository =
        DefaultUserAuthRepository(persistence)

    /**
     * Returns the same object, so injecting UserAuthRepository or DefaultUserAuthRepository yields
     * one instance.
     */
    @Provides
    @Singleton
    @JvmName("provideUserAuthRepository\$libraries_release")
    internal fun provideUserAuthRepository(repository: DefaultUserAuthRepository): UserAuthRepository = repository

    @Provides
    @Singleton
    fun provideAuthHeaderProvider(userAuthRepository: UserAuthRepository): AuthHeaderProvider =
        DefaultAuthHeaderProvider(userAuthRepository)

    @Provides
    @Singleton
    @IntoSet
    fun provideAuthorizationInterceptor(): Interceptor = AuthorizationInterceptor()

    @Provides
    @Singleton
    fun provideAuthorizationLogoutListener(userAuthRepository: UserAuthRepository): AuthorizationLogoutListener =
        AuthorizationLogoutListener(userAuthRepository)

    /**
     * Adds the singleton AuthorizationLogoutListener itself to the LogoutListener set, not a
     * second copy.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideLogoutListener(listener: AuthorizationLogoutListener): LogoutListener = listener

    @Provides
    @Singleton
    @IntoSet
    fun provideUnauthorizedResultInterceptor(logoutNotifier: LogoutNotifier): ApiErrorInterceptor =
        UnauthorizedResultInterceptor(logoutNotifier)
}
