/*
 * Runs the post-ride rating screen. It forwards the user's input to RatingViewModel: per-criterion
 * ratings from the adapter, comment text, submit, cancel and back. It also renders the view
 * model's streams for ratings, enabled state, errors, analytics and navigation. In onAttach it
 * creates a ReviewManager and hands the Play review-flow request to PlayStoreReviewViewModel. When
 * a destination is flagged for review, the in-app review is shown first, and navigation follows
 * when it emits. Args must be set through newInstance before viewModel is first read, because the
 * factory consumes them.
 */
package com.dormeria.ui.screens.ride.rating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.dormeria.databinding.FragmentRatingBinding
import com.dormeria.feature.user.referrals.prompt.ReferralsPromptFragment
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.tracking.event.Rating
import com.dormeria.lib.tracking.track
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.enabled
import com.dormeria.utils.extensions.onTextChanged
import com.dormeria.utils.setAccessibilityHeadingCompat
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

class RatingFragment :
    IokiFragment<FragmentRatingBinding>(),
    BackPressSupport {

    /**
     * The factory lambda runs on first access of viewModel in onViewCreated, so args have already
     * been stored by newInstance.
     */
    private val viewModel: RatingViewModel by viewModels {
        RatingViewModelFactory(args)
    }
    /**
     * Kept so that a review prompt still in progress can be disposed in onDestroyView, which stops
     * it from navigating after the view is gone; each flagged destination overwrites it.
     */
    private var playStoreReviewDisposable: Disposable? = null
    private val playStoreReviewViewModel: PlayStoreReviewViewModel by lazy {
        ViewModelProvider(this, PlayStoreReviewViewModelFactory)
            .get(PlayStoreReviewViewModel::class.java)
    }
    /**
     * Built with the fragment before any view exists; its callback touches viewModel only when a
     * rating actually changes.
     */
    private val ratingsAdapter = DynamicRatingsAdapter(
        onRatingChanged = { criteria, rating ->
            viewModel.updateRating(criteria, rating)
        }
    )
    /**
     * Stays null until onAttach, and bindViewModel treats null as "skip the review prompt and
     * navigate directly".
     */
    private var reviewManager: ReviewManager? = null

    private var args by FragmentArgumentDelegate<RatingArgs>()

    override val viewBindingInflater: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentRatingBinding = FragmentRatingBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val reviewManager = ReviewManagerFactory.create(context)
        // The Single is cold, so requestReviewFlow only runs when PlayStoreReviewViewModel
        // subscribes to it.
        playStoreReviewViewModel.prepare(
            requestReviewFlowSingle(reviewManager)
        )
        this.reviewManager = reviewManager
    }

    /**
     * Adapts the Play Core Task to a Single. Success emits the ReviewInfo as an Optional. Failure
     * uses tryOnError, so an error arriving after disposal is dropped instead of being rethrown.
     */
    private fun requestReviewFlowSingle(reviewManager: ReviewManager) =
        Single.create<Optional<ReviewInfo>> { emitter ->
            reviewManager.requestReviewFlow()
                .apply {
                    addOnSuccessListener { emitter.onSuccess(it.toOptional()) }
                    addOnFailureListener(emitter::tryOnError)
                }
        }

    private fun bindViewModel(viewModel: RatingViewModel) {
        // For example, Back(true) with a ReviewManager present shows the review flow first and
        // calls finishWorkflow once show() emits. Back(false) finishes immediately.
        bind(viewModel.actionNavigate) { destination ->
            if (destination.showPlayStoreReviewPrompt && reviewManager != null) {
                playStoreReviewDisposable = playStoreReviewViewModel.show(
                    reviewManager!!,
                    requireActivity()
                ).subscribe {
                    navigateTo(destination)
                }
            } else {
                navigateTo(destination)
            }
        }
        bind(viewModel.isInteractionEnabled) { isInteractionEnabled ->
            binding.ratingControlsGroup.enabled(isInteractionEnabled)
        }
        bind(viewModel.ratings) { newRatings ->
            ratingsAdapter.setData(newRatings)
        }
        bind(viewModel.actionShowError) { error ->
            showSnackbar(text = error)
        }
        // Analytics events derived in the view model are tracked here, alongside the click events
        // tracked in bindView.
        bind(viewModel.ratingAnalyticsEvent) {
            track(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdge(requireActivity().window).apply {
            fit(view) {}
        }.build()

        // setupUI runs first so the list already has its adapter when the ratings binding starts
        // delivering data.
        setupUI()
        bindViewModel(viewModel)
        bindView()
    }

    override fun onDestroyView() {
        playStoreReviewDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onSetupAccessibility() {
        binding.rideFinishedTextView.setAccessibilityHeadingCompat()
        // Moves screen-reader focus to the header as soon as accessibility is set up.
        binding.rideFinishedTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun setupUI() {
        binding.ratingScrollLayout.setOnScrollChangeListener { _, _, _, _, _ ->
            // Header is shown as selected once the content is scrolled away from the top
            val showSelected = binding.ratingScrollLayout.canScrollVertically(-1)
            binding.rideFinishedTextView.isSelected = showSelected
        }
        binding.ratings.adapter = ratingsAdapter
    }

    private fun bindView() {

        binding.cancelButton.setOnClickListener {
            track(Rating.CancelCtaTap)
            viewModel.close()
        }
        binding.rateNowButton.setOnClickListener {
            // Whitespace-only comments count as unfilled for tracking.
            if (binding.commentTextInput.text.isNullOrBlank()) {
                track(Rating.IndividualUnfilled)
            } else {
                track(Rating.IndividualFilled)
            }
            track(Rating.SubmitCtaTap)
            viewModel.sendRating()
        }
        // Every edit pushes the full current text, so the view model always holds the latest
        // comment before sendRating.
        binding.commentTextInput.onTextChanged {
            viewModel.updateComment(it.toString())
        }
    }

    private fun navigateTo(destination: RatingViewModel.Destination) {
        // ::class makes the when an expression, so it must be exhaustive
        when (destination) {
            is RatingViewModel.Destination.ReferralsPrompt -> navigator.replaceTopWith(
                ReferralsPromptFragment.newInstance()
            )
            is RatingViewModel.Destination.Back -> navigator.finishWorkflow()
        }::class
    }

    /**
     * Returns true to consume the back press; leaving is left to the view model's close, the same
     * call the cancel button makes.
     */
    override fun onBackPressed(): Boolean {
        viewModel.close()
        return true
    }

    companion object {
        /**
         * Args are assigned before the fragment is returned, so they exist before the view model
         * is created.
         */
        fun newInstance(ratingArgs: RatingArgs): RatingFragment {
            val fragment = RatingFragment()
            fragment.args = ratingArgs
            return fragment
        }
    }
}
