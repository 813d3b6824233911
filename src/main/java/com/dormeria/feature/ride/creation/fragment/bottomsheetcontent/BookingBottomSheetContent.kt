package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.BookingViewModel
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.textref.TextRef
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Supplies the booking content for a bottom sheet hosted by RideCreationFragment, with its view
 * model injected through the constructor.
 */
internal class BookingBottomSheetContent @Inject constructor(
    private val viewModel: BookingViewModel
) : BottomSheetContent<RideCreationFragment> {

    override val layoutResource: Int = R.layout.content_booking

    /**
     * Header text is kept as a string resource reference, not resolved here.
     */
    override val accessibilityHeader: TextRef = TextRef.stringRes(R.string.ride_creation_booking_title)

    override fun initView(fragment: RideCreationFragment, view: View) {
        // Adds nothing beyond the interface's default setup.
        super.initView(fragment, view)
    }

    /**
     * The view is bound first, then the view model receives the caller's CompositeDisposable, so
     * whoever passes it in controls when it is cleared.
     */
    override fun bind(fragment: RideCreationFragment, view: View, disposables: CompositeDisposable) {
        view.bind(fragment, viewModel)
        viewModel.bind(fragment, disposables, view)
    }
}
