/*
 * Decides whether the user still has to provide an email. It loads bootstrap and profile data
 * concurrently and reports true only when the provider requires an email and the profile's address
 * is null or empty.
 */
package com.dormeria.feature.user.missing.email

import com.dormeria.lib.logger.logError
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

public class DefaultUserHasMissingEmailAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository,
    private val userProfileRepository: UserProfileRepository,
) : UserHasMissingEmailAction {

    override suspend fun invoke(): UserHasMissingEmailAction.Result {
        return try {
            coroutineScope {
                val bootstrapDeferred = async { bootstrapRepository.lookup() }
                val userProfileDeferred = async { userProfileRepository.lookup() }

                // Example: required is true and the profile is null, so missing is true. An
                // address of " " is not empty, so it counts as present.
                val isUserEmailRequired = bootstrapDeferred.await().provider.features.userEmailRequired
                val userProfile = userProfileDeferred.await().value
                val userEmailMissing = userProfile?.emailAddress.isNullOrEmpty()

                UserHasMissingEmailAction.Result.Success(
                    userHasMissingEmail = isUserEmailRequired && userEmailMissing,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logError(e)
            UserHasMissingEmailAction.Result.Error
        }
    }
}
