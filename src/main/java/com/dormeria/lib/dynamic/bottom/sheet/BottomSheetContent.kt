package com.dormeria.lib.dynamic.bottom.sheet

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.dormeria.textref.TextRef
import io.reactivex.disposables.CompositeDisposable

/**
 * One page of a [DynamicBottomSheet]: its layout, what to set up once the layout is inflated and
 * the bindings that live until the next content replaces it.
 */
interface BottomSheetContent<in F : Fragment> {
    @get:LayoutRes
    val layoutResource: Int

    /**
     * Announced to accessibility services when the content is shown; null announces nothing.
     */
    val accessibilityHeader: TextRef?
        get() = null

    fun initView(fragment: F, view: View) = Unit

    /**
     * Every subscription goes into disposables, which are disposed when the content is replaced.
     */
    fun bind(fragment: F, view: View, disposables: CompositeDisposable) = Unit
}
