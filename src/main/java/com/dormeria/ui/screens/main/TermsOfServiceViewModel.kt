package com.dormeria.ui.screens.main

import androidx.lifecycle.ViewModel
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedProvider
import io.reactivex.Observable
import javax.inject.Inject

class TermsOfServiceViewModel @Inject constructor(tosNotAcceptedProvider: TosNotAcceptedProvider) : ViewModel() {

    /**
     * Emits whenever the backend refused a call because the updated terms are not accepted yet.
     */
    val actionShowTermsOfServiceUpdated: Observable<Unit> = tosNotAcceptedProvider.tosNotAccepted
}
