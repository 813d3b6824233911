/*
 * Turns the help Knot's state into UI streams: a loading flag and loading text while Initializing,
 * and menu items built from the data once Ready.
 */
package com.dormeria.feature.help.base

import com.dormeria.feature.help.R
import com.dormeria.textref.TextRef
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

internal class DefaultBaseHelpViewModel @Inject constructor(
    action: BaseHelpAction
) : BaseHelpViewModel() {

    private val knot = createKnot(action)

    init {
        // Adding the knot to disposables ties the knot's lifetime to the view model's disposal.
        disposables += this.knot
    }

    override val isLoadingIndicatorVisible: Observable<Boolean> = knot.state
        .map { it == State.Initializing }
        .distinctUntilChanged()

    override val statusText: Observable<TextRef> = knot.state.map {
        when (it) {
            State.Initializing -> TextRef.stringRes(R.string.common_loading)
            is State.Ready -> TextRef.EMPTY
        }
    }.distinctUntilChanged()

    /**
     * The caller supplies the item builder; nothing is emitted before Ready, and repeated equal
     * lists are suppressed.
     */
    override fun menuItems(
        buildMenuItems: (BaseHelpData) -> List<BaseHelpItem>
    ): Observable<List<BaseHelpItem>> = knot.state.ofType(State.Ready::class.java)
        .map { it.data }
        .map(buildMenuItems)
        .distinctUntilChanged()
}
