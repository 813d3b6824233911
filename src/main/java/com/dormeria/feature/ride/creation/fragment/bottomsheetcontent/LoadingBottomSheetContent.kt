/*
 * Stateless singleton content that shows only the loading layout and keeps the interface defaults
 * for everything else.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import androidx.fragment.app.Fragment
import com.dormeria.feature.ride.creation.R
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent

object LoadingBottomSheetContent : BottomSheetContent<Fragment> {
    override val layoutResource: Int = R.layout.content_loading
}
