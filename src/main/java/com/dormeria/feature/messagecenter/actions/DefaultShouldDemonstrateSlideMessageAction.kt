/*
 * Negates the stored flag, so once a demonstration has been recorded this returns false and the
 * inbox skips the peek.
 */
package com.dormeria.feature.messagecenter.actions

import com.dormeria.feature.messagecenter.DemonstrateSlideRepository
import javax.inject.Inject

class DefaultShouldDemonstrateSlideMessageAction @Inject constructor(
    private val demonstrateSlideRepository: DemonstrateSlideRepository,
) : ShouldDemonstrateSlideMessageAction {

    override fun invoke(): Boolean = !demonstrateSlideRepository.isSlideDemonstrated()
}
