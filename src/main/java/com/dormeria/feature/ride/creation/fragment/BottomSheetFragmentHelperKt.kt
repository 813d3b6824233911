/*
 * Renders a stream of bottom sheet contents into the fragment's dynamic bottom sheet, one content
 * at a time. For each emission the sheet's view is inflated and initialised, and any accessibility
 * header is announced. The content then binds its data into a fresh composite disposable. That
 * disposable lives until the next content arrives or the outer subscription ends, so each
 * content's subscriptions are cleared before its successor's are set up.
 */
@file:JvmName("BottomSheetFragmentHelperKt")

package com.dormeria.feature.ride.creation.fragment

import com.dormeria.feature.ride.creation.R
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.lib.dynamic.bottom.sheet.DynamicBottomSheet
import com.dormeria.utils.binding.bind
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal fun RideCreationFragment.bind(
  bottomSheetContent: Observable<BottomSheetContent<RideCreationFragment>>
) {
  // On each new content, switchMap disposes the previous inner completable, which disposes that
  // content's subscriptions through disposeOnDispose.
  bottomSheetContent.switchMapCompletable { content ->
    val bottomSheet = requireView().findViewById<DynamicBottomSheet>(R.id.dynamicBottomSheet)
    setView(this, bottomSheet, content)
      .andThen(bindData(this, bottomSheet, content))
      .flatMapCompletable { disposable -> disposable.disposeOnDispose() }
  }.bind(this) {}
}

private fun setView(
  fragment: RideCreationFragment,
  bottomSheet: DynamicBottomSheet,
  content: BottomSheetContent<RideCreationFragment>
): Completable = Completable
  .fromAction {
    bottomSheet.setView(content.layoutResource) { contentView ->
      content.initView(fragment, contentView)
    }
    content.accessibilityHeader
      ?.resolve(bottomSheet.context)
      ?.let { bottomSheet.announceForAccessibility(it) }
  }
  .subscribeOn(AndroidSchedulers.mainThread())

private fun bindData(
  fragment: RideCreationFragment,
  bottomSheet: DynamicBottomSheet,
  content: BottomSheetContent<RideCreationFragment>
): Single<CompositeDisposable> = Single
  .fromCallable {
    CompositeDisposable()
      .also { disposable -> content.bind(fragment, bottomSheet, disposable) }
  }
  .subscribeOn(AndroidSchedulers.mainThread())

private fun Disposable.disposeOnDispose(): Completable = Completable.never()
  .doOnDispose { this.dispose() }
