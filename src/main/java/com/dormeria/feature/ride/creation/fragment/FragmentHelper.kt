package com.dormeria.feature.ride.creation.fragment

/**
 * One part of the ride creation screen. The fragment first lets every helper set up its views,
 * then bind its view model, then wire the view's own listeners.
 */
internal interface FragmentHelper {
    fun initView() = Unit

    fun bindViewModel() = Unit

    fun bindView() = Unit
}
