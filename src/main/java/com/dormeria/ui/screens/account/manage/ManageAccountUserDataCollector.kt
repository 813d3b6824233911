package com.dormeria.ui.screens.account.manage

import com.dormeria.ui.screens.account.manage.actions.UserData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Copies every new user data into the view model's state; the first one ends the loading.
 */
internal class ManageAccountUserDataCollector(
    private val viewModel: ManageAccountViewModel,
) : FlowCollector<UserData> {

    override suspend fun emit(value: UserData) {
        viewModel.mutableState.update { state ->
            state.copyFromUserProfile(value.userProfile).copy(
                concessionaryFare = value.concessionaryFare,
                permissionCenterEnabled = value.permissionCenterEnabled,
                loading = false,
            )
        }
    }
}
