/*
 * Builds the inbox view model from a new Dagger component on each call, wired to the shared base
 * and marketing components.
 */
package com.dormeria.feature.messagecenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.marketing.MarketingComponent

object MessageCenterViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: the inbox view model is returned for any modelClass, so asking for
     * another class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DaggerMessageCenterComponent.builder()
            .baseComponent(BaseComponent.instance)
            .marketingComponent(MarketingComponent.instance)
            .build()
            .messageCenterViewModel() as T
}
