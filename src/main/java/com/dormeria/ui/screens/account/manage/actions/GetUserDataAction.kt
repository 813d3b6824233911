/*
 * Contract for an observable stream of the current user's UserData.
 */
package com.dormeria.ui.screens.account.manage.actions

import kotlinx.coroutines.flow.Flow

interface GetUserDataAction {
    operator fun invoke(): Flow<UserData>
}
