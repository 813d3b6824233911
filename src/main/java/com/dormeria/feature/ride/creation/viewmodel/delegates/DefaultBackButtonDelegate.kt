package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Steps back through ride creation; leaving the first step navigates away from the screen.
 */
@RideCreationScope
internal class DefaultBackButtonDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
) : BackButtonClickDelegate, BackButtonVisibilityDelegate, NavigateBackDelegate, PrimeRegistrar<State> {

    private val navigateBackSubject = PublishSubject.create<Unit>()

    override val actionNavigateBack: Observable<Unit> = navigateBackSubject

    /**
     * The first step has nothing to go back to on this screen, so the button shows from the
     * origin step on.
     */
    override val backButtonVisible: Observable<Boolean> = knot.state
        .map { it is State.Ready && it.step !is Step.Time }
        .distinctUntilChanged()

    override fun onBackButtonClicked() = knot.change.accept(Change.BackButtonClicked)

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            changes {
                reduce<Change.BackButtonClicked>(BackButtonClickedReducer(this))
            }
            actions {
                watch<Action.NavigateBack> { navigateBackSubject.onNext(Unit) }
            }
        }
    }

    internal sealed class Change {
        object BackButtonClicked : Change()
    }
}
