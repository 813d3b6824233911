package com.dormeria.ui.screens.main

import androidx.lifecycle.ViewModel
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.plugins.appversionoutdated.AppVersionOutdatedProvider
import io.reactivex.Observable
import javax.inject.Inject

class OutdatedVersionViewModel @Inject constructor(
    appVersionOutdatedProvider: AppVersionOutdatedProvider,
    iokiService: IokiService,
) : ViewModel() {

    /**
     * Each time the backend refuses this app version: the backend's message for the user and the
     * address where the current version can be had, each null when unknown.
     */
    val actionShowVersionUpdate: Observable<Pair<String?, String?>> = appVersionOutdatedProvider.appVersionOutdated
        .flatMapSingle { error ->
            iokiService.getBootstrap().map { result ->
                error.message to (result as? Result.Success)?.data?.client?.distributionUrl
            }
        }
}
