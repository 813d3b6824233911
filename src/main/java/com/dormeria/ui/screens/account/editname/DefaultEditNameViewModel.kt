/*
 * Backs the name-editing screen with a knot state machine: each input becomes a Change pushed into
 * knot.change, and each output is a stream derived from knot.state through a selector. First and
 * last name are read only once, from the first state carrying user data. The save flag, the input
 * flag and the done signal follow every state. Names are trimmed before they enter the knot.
 */
package com.dormeria.ui.screens.account.editname

import com.dormeria.domain.user.actions.EditUserProfileAction
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.user.actions.GetUserProfileAction
import com.dormeria.textref.TextRef
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultEditNameViewModel @Inject constructor(
    internal val getUserProfileAction: GetUserProfileAction,
    internal val editUserProfileAction: EditUserProfileAction
) : EditNameViewModel() {
    private val knot = knot {
        enableLogging("EditNameViewModel")
        state(knotStateReducer)
        changes(knotChangeReducer)
        actions(knotActionHandler())
    }

    init {
        // Adds the knot to the view model's disposables, so it is disposed together with them.
        disposables += knot
    }

    // Output
    override val firstName: Single<String> =
        knot.state.ofType<State.WithUserData>()
            .map(firstNameSelector)
            .distinctUntilChanged()
            .firstOrError()

    /**
     * Like firstName, this emits one value taken from the first WithUserData state and then
     * completes, so later edits in the fields do not re-emit it.
     */
    override val lastName: Single<String> =
        knot.state.ofType<State.WithUserData>()
            .map(lastNameSelector)
            .distinctUntilChanged()
            .firstOrError()

    override val actionDone: Observable<Unit> =
        knot.state.ofType<State.Done>().map { Unit }

    override val actionError: PublishSubject<TextRef> = PublishSubject.create()

    override val isSaveEnabled: Observable<Boolean> =
        knot.state
            .map(saveEnabledSelector)
            .distinctUntilChanged()

    override val isInputEnabled: Observable<Boolean> =
        knot.state
            .map(inputEnabledSelector)
            .distinctUntilChanged()


    // Input
    override fun onSave() {
        knot.change.accept(Change.Save)
    }

    override fun onChangeFirstName(firstName: String) {
        // Trimming happens here, so typing "  Ann " reaches the knot as FirstName("Ann").
        knot.change.accept(Change.FirstName(firstName.trim()))
    }

    override fun onChangeLastName(lastName: String) {
        knot.change.accept(Change.LastName(lastName.trim()))
    }

    override fun onStart() {
        knot.change.accept(Change.Start)
    }
}
