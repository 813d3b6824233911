/*
 * Runs a ride-rating screen as a Knot state machine. On start it loads the criteria to rate. Star
 * taps, comment edits, submit and close then become Changes, and the reducer turns each one into a
 * new State plus an optional Action. Submit and close both move to Submitting and call the
 * backend. The result comes back as a Change that closes the screen, shows a referral prompt, or
 * returns to Rating with an error. Side-effect Actions are pushed into one subject, and the view's
 * navigation, error and analytics streams each filter it by signal type.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.R
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.knot.flowPerform
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.lib.tracking.event.Rating
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.mapNotNull
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.rx2.await

internal class DefaultRatingViewModel @Inject constructor(
    private val getRatingCriteriaAction: GetRatingCriteriaAction,
    private val submitRatingAction: SubmitRatingAction,
    private val args: RatingArgs
) : RatingViewModel() {

    /**
     * A PublishSubject replays nothing, so a view that subscribes late misses navigation or error
     * signals sent before it subscribed.
     */
    private val signaler = PublishSubject.create<Signal>()

    private val knot = knot<State, Change, Action> {
        enableLogging("Ratings")
        state {
            initial = State.Initialising
        }
        events {
            source {
                // AlreadyGiven maps to Close, which in Initialising submits an empty rating rather
                // than leaving directly. NetworkError carries a null message, so the reducer falls
                // back to the generic error string.
                getRatingCriteriaAction(args)
                    .toObservable()
                    .map<Change> { result ->
                        when (result) {
                            is RatingCriteriaResult.Success -> Change.Initialisation.Success(result.ratingsToGive)
                            is RatingCriteriaResult.AlreadyGiven -> Change.Close
                            is RatingCriteriaResult.NetworkError -> Change.Initialisation.Failure(null)
                            is RatingCriteriaResult.UnhandledError -> Change.Initialisation.Failure(result.errorMessage)
                        }
                    }
            }
        }
        changes {
            // `.only` keeps the new state without an action, while `+` pairs the state with an
            // Action for the actions block to handle.
            reduce { change ->
                when (this) {
                    is State.Initialising -> when (change) {
                        is Change.Initialisation.Success -> State.Rating(change.ratings).only
                        is Change.Initialisation.Failure -> State.Rating(emptyList()) + Action.ShowError(
                            change.errorMessage ?: TextRef.stringRes(R.string.common_error_generic)
                        )
                        // Nothing has been loaded yet, so an empty rating is submitted
                        is Change.Submit, is Change.Close -> State.Submitting(emptyList(), null) +
                            Action.Submit(emptyList(), null)
                        else -> unexpected(change)
                    }
                    is State.Rating -> when (change) {
                        is Change.Rating -> copy(
                            ratings = ratings.map {
                                // Only the entry whose criteria matches is replaced. If none
                                // matches, the list stays the same, but the track event is still
                                // sent.
                                if (it.criteria == change.criteria) it.copy(rating = change.rating) else it
                            }
                        ).only + Action.SendTrackEvent(change.criteria, change.rating)
                        is Change.UpdateComment -> copy(comment = change.comment).only
                        is Change.Submit -> State.Submitting(ratings, comment) +
                            Action.Submit(ratings, comment)
                        // Closing also submits, but with `ratings.reset()` and a null comment, so
                        // any typed comment is not sent.
                        Change.Close -> State.Submitting(ratings.reset(), null).only +
                            Action.Submit(ratings.reset(), null)
                        else -> unexpected(change)
                    }
                    is State.Submitting -> when (change) {
                        is Change.Submit.Finished.Close -> only + Action.Close(change.showPlayStoreReviewPrompt)
                        is Change.Submit.Finished.ShowReferralPrompt ->
                            only + Action.ShowReferralPrompt(change.showPlayStoreReviewPrompt)
                        is Change.Submit.Interrupted -> State.Rating(ratings, comment) + Action.ShowError(
                            change.errorMessage ?: TextRef.stringRes(R.string.common_error_generic)
                        )
                        else -> only
                    }
                }
            }
        }

        actions {
            // The suspend function below calls the backend, and its emitted Changes are handled by
            // the Submitting branch of the reducer. While Submitting, any other Change falls to
            // `else -> only`, so repeated submits or closes start no second request.
            perform<Action.Submit>(flowPerform(submitActionFunction()))
            watch<Action.Close>(closeWatcher())
            watch<Action.ShowReferralPrompt>(showReferralPromptWatcher())
            watch<Action.ShowError>(showErrorWatcher())
            // Taps reach analytics by the same subject as navigation, and `ratingAnalyticsEvent`
            // filters them out there.
            watch<Action.SendTrackEvent> {
                signaler.onNext(Signal.SendTrackEvent(it.criteria, it.rating))
            }
        }
    }.apply { disposables += this }

    /**
     * Both destinations carry the Play Store prompt flag worked out from the RIDE_RATING value
     * after a successful submit.
     */
    override val actionNavigate: Observable<Destination> = signaler
        .ofType<Signal.Navigation>()
        .map {
            when (it) {
                is Signal.Navigation.ShowReferralPrompt -> Destination.ReferralsPrompt(it.showPlayStoreRatingPrompt)
                is Signal.Navigation.CloseScreen -> Destination.Back(it.showPlayStoreRatingPrompt)
            }
        }

    override val actionShowError = signaler.ofType<Signal.ShowError>().map { it.errorMessage }

    /**
     * distinctUntilChanged means the view only gets updates when the flag flips, not on every
     * state change.
     */
    override val isInteractionEnabled = knot.state
        .map { it.isInteractionEnabled }
        .distinctUntilChanged()

    /**
     * Only states of type WithData pass through, and an unchanged ratings list is not re-emitted.
     */
    override val ratings = knot.state
        .ofType<State.WithData>()
        .map { it.ratings }
        .distinctUntilChanged()

    override val ratingAnalyticsEvent: Observable<AnalyticsEvent> = signaler
        .ofType<Signal.SendTrackEvent>()
        .mapNotNull { event ->
            if (event.rating !in 1..5) return@mapNotNull null
            // The `when` has no else branch, so it must name every RatingCriteria value.
            // distinctUntilChanged below drops consecutive events that compare equal.
            val analyticsEvent: AnalyticsEvent = when (event.criteria) {
                RatingCriteria.DRIVER_RATING -> Rating.DriverTap(event.rating)
                RatingCriteria.VEHICLE_RATING -> Rating.VehicleTap(event.rating)
                RatingCriteria.RIDE_RATING -> Rating.OverallTap(event.rating)
                RatingCriteria.SERVICE_RATING -> Rating.ServiceTap(event.rating)
                RatingCriteria.PUNCTUALITY_RATING -> Rating.PunctualityTap(event.rating)
                RatingCriteria.WAITING_TIME_RATING -> Rating.WaitingTimeTap(event.rating)
                RatingCriteria.VEHICLE_CLEANLINESS_RATING -> Rating.VehicleCleanlinessTap(event.rating)
            }
            analyticsEvent
        }
        .distinctUntilChanged()

    override fun updateRating(criteria: RatingCriteria, rating: Float) {
        // The float from the view is rounded and clamped before it enters the reducer. For
        // example, 3.6 becomes 4, 0.2 rounds to 0 and is raised to 1, and 7.0 is lowered to 5.
        knot.change.accept(Change.Rating(criteria, rating.coerce()))
    }

    // Rounds to whole stars and keeps the value within 1 to 5
    @Suppress("MagicNumber")
    private fun Float.coerce() = roundToInt().coerceIn(1, 5)

    override fun updateComment(comment: String) {
        knot.change.accept(Change.UpdateComment(comment))
    }

    override fun sendRating() {
        knot.change.accept(Change.Submit)
    }

    override fun close() {
        knot.change.accept(Change.Close)
    }

    private fun showErrorWatcher(): (Action.ShowError) -> Unit = {
        signaler.onNext(Signal.ShowError(it.errorMessage))
    }

    private fun showReferralPromptWatcher(): (Action.ShowReferralPrompt) -> Unit = {
        signaler.onNext(Signal.Navigation.ShowReferralPrompt(it.showPlayStoreReviewPrompt))
    }

    private fun closeWatcher(): (Action.Close) -> Unit = {
        signaler.onNext(Signal.Navigation.CloseScreen(it.showPlayStoreReviewPrompt))
    }

    private fun submitActionFunction(): suspend (
        Action.Submit,
        (Change) -> Unit
    ) -> Unit {
        return { action, emit ->
            when (val result = submitRatingAction.invoke(args.rideId, args.rideVersion, action.ratings, action.comment)) {
                is SubmitRatingAction.Result.Success -> {
                    // The RIDE_RATING value decides the Play Store prompt: 4 or 5 gives true,
                    // while 3 or a missing criterion gives false.
                    val appRating = action.ratings.firstOrNull { it.criteria == RatingCriteria.RIDE_RATING }?.rating
                    val showPlayStoreReviewPrompt = appRating != null && appRating in 4..5
                    // The backend's `showReferralPrompt` picks between the referral prompt and a
                    // plain close, and both carry the review-prompt flag.
                    emit(
                        if (result.showReferralPrompt) Change.Submit.Finished.ShowReferralPrompt(showPlayStoreReviewPrompt)
                        else Change.Submit.Finished.Close(showPlayStoreReviewPrompt)
                    )
                }
                is SubmitRatingAction.Result.Error -> emit(Change.Submit.Interrupted(result.errorMessage))
                // Interrupt closes the screen without a review prompt, unlike Error, which returns
                // to Rating and shows a message.
                SubmitRatingAction.Result.Interrupt -> emit(
                    Change.Submit.Finished.Close(
                        false
                    )
                )
            }
        }
    }

}
