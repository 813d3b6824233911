/*
 * Binds the view model's bottom sheet content stream to the fragment through the fragment's bind
 * extension.
 */
package com.dormeria.feature.ride.creation.fragment

import com.dormeria.feature.ride.creation.viewmodel.BottomSheetViewModel

internal class BottomSheetFragmentHelper(
  private val fragment: RideCreationFragment,
  private val viewModel: BottomSheetViewModel
) : FragmentHelper {

  override fun bindViewModel() {
    fragment.bind(viewModel.bottomSheetContent)
  }

}
