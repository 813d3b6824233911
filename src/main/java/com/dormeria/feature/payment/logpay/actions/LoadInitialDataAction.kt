/*
 * Builds the billing form's starting values from the user profile and the country list, all on the
 * profile call's Single. A failed or interrupted profile load gives Error. The country list is
 * built only when the profile arrives.
 */
package com.dormeria.feature.payment.logpay.actions

import com.dormeria.lib.user.actions.GetUserProfileAction
import io.reactivex.Single

/**
 * What the billing form starts with: the user's name, e-mail and phone number, and the countries
 * with the one of [isoCode] preselected.
 */
fun interface LoadInitialDataAction {
    operator fun invoke(isoCode: String): Single<Result>

    sealed class Result {
        data class Success(
            val firstName: String,
            val lastName: String,
            val email: String,
            val phoneNumber: String,
            val countries: List<GetCountriesAction.Country>,
            val country: GetCountriesAction.Country?,
        ) : Result()

        object Error : Result()
    }
}

internal class DefaultLoadInitialDataAction(
    private val getCountriesAction: GetCountriesAction,
    private val getUserProfileAction: GetUserProfileAction,
) : LoadInitialDataAction {

    override fun invoke(isoCode: String): Single<LoadInitialDataAction.Result> = getUserProfileAction().map { result ->
        when (result) {
            is GetUserProfileAction.Result.Success -> with(result.userProfile) {
                // The country action is called anew on each invocation.
                val countries = getCountriesAction()
                // Missing names become empty strings, and the e-mail and phone number are taken as
                // they are. The preselected country matches the ISO code ignoring case, so "de"
                // finds "DE"; an unknown code leaves it null and the form's country empty.
                LoadInitialDataAction.Result.Success(
                    firstName = firstName.orEmpty(),
                    lastName = lastName.orEmpty(),
                    email = emailAddress,
                    phoneNumber = phoneNumber,
                    countries = countries,
                    country = countries.firstOrNull { it.code.equals(isoCode, ignoreCase = true) },
                )
            }
            GetUserProfileAction.Result.Error, GetUserProfileAction.Result.Interrupted -> LoadInitialDataAction.Result.Error
        }
    }
}
