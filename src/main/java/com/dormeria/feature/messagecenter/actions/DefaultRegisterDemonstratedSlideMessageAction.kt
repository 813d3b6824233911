/*
 * Sets the repository's stored flag to true, which DefaultShouldDemonstrateSlideMessageAction then
 * reads as already demonstrated.
 */
package com.dormeria.feature.messagecenter.actions

import com.dormeria.feature.messagecenter.DemonstrateSlideRepository
import javax.inject.Inject

class DefaultRegisterDemonstratedSlideMessageAction @Inject constructor(
    private val demonstrateSlideRepository: DemonstrateSlideRepository,
) : RegisterDemonstratedSlideMessageAction {

    override fun invoke() = demonstrateSlideRepository.registerSlideDemonstrated()
}
