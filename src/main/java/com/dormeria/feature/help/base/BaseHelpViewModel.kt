/*
 * Declares the streams the help screen binds to. menuItems takes the screen's mapping from
 * BaseHelpData to rows and emits the resulting rows.
 */
package com.dormeria.feature.help.base

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

abstract class BaseHelpViewModel : AutoDisposingViewModel() {
    abstract val statusText: Observable<TextRef>
    abstract val isLoadingIndicatorVisible: Observable<Boolean>

    abstract fun menuItems(buildMenuItems: (BaseHelpData) -> List<BaseHelpItem>): Observable<List<BaseHelpItem>>
}
