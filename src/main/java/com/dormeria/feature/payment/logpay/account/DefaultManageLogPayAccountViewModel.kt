/*
 * Runs the LogPay billing form as a Knot state machine. User callbacks and action results become
 * Change values. The reducer turns each change into a new State and at most one Action, and
 * actions run the load and submit calls and feed their results back as changes. The field, list
 * and flag streams follow the knot's state, except the fixed gender list. Errors and navigation go
 * out through subjects as one-off events. Nothing is loaded until onStart.
 */
package com.dormeria.feature.payment.logpay.account

import com.dormeria.feature.payment.logpay.R
import com.dormeria.feature.payment.logpay.actions.GetCountriesAction
import com.dormeria.feature.payment.logpay.actions.LoadInitialDataAction
import com.dormeria.feature.payment.logpay.actions.SubmitFormAction
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.time.TimeFormatter
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.time.LocalDate
import java.time.ZoneId
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * The billing form of the LogPay account, filled in with what the user's profile knows. Saving
 * creates the account (or replaces its details) and then leads on as [redirection] says.
 */
class DefaultManageLogPayAccountViewModel @AssistedInject constructor(
    private val loadInitialDataAction: LoadInitialDataAction,
    private val submitFormAction: SubmitFormAction,
    private val timeFormatter: TimeFormatter,
    @Assisted private val redirection: LogPayRedirection,
) : ManageLogPayAccountViewModel() {

    /**
     * A subject, so an error message reaches only the observers subscribed when it is emitted.
     */
    override val actionError = PublishSubject.create<TextRef>()

    /**
     * Carries an empty Optional when the redirection leads back rather than to a new screen.
     */
    private val navigation = PublishSubject.create<Optional<Destination>>()

    private val knot = knot<State, Change, Action> {
        enableLogging(TAG)

        state {
            initial = State()
        }
        changes {
            // Only Start checks the step; the other changes apply in whichever step they arrive.
            reduce { change ->
                when (change) {
                    is Change.Start -> when (step) {
                        // A repeated onStart arrives outside Initial and is ignored, so the data
                        // is loaded once.
                        Step.Initial -> copy(step = Step.Loading) + Action.Load(change.isoCode)
                        else -> only
                    }
                    is Change.Loaded -> when (val result = change.result) {
                        is LoadInitialDataAction.Result.Success -> copy(
                            step = Step.Editing,
                            firstName = result.firstName,
                            lastName = result.lastName,
                            email = result.email,
                            phoneNumber = result.phoneNumber,
                            countries = result.countries,
                            country = result.country?.name.orEmpty(),
                        ).only
                        // A failed load only changes the step. The country list stays empty, so
                        // toForm never finds a code and Continue stays disabled. A successful
                        // load, handled above, replaces only the profile fields and the countries.
                        // Street, city, zip code, gender and date of birth edited during loading
                        // are kept.
                        LoadInitialDataAction.Result.Error -> copy(step = Step.Editing).only
                    }
                    is Change.Edit -> change.edit(this).only
                    // The form is built from the state at this moment and travels inside the
                    // Submit action, so edits made while submitting do not change the request.
                    Change.Continue -> when (val form = toForm()) {
                        null -> only
                        else -> copy(step = Step.Submitting) + Action.Submit(form)
                    }
                    is Change.Submitted -> copy(step = Step.Editing).only
                }
            }
        }
        actions {
            // A failed load shows the generic error before Loaded is fed back.
            perform<Action.Load> {
                // switchMapSingle drops an unfinished load when a new one starts.
                switchMapSingle { loadInitialDataAction(it.isoCode) }
                    .doOnNext { if (it is LoadInitialDataAction.Result.Error) actionError.onNext(TextRef.stringRes(R.string.common_error_generic)) }
                    .map { Change.Loaded(it) }
            }
            perform<Action.Submit> {
                // The result's side effects run in doOnNext before Submitted returns the step to
                // Editing, whatever the outcome.
                switchMapSingle { submitFormAction(it.form) }
                    .doOnNext { result ->
                        when (result) {
                            // For BACK the destination is null and toOptional gives an empty
                            // Optional, which is still emitted.
                            SubmitFormAction.Result.Success -> navigation.onNext(redirection.toDestination().toOptional())
                            is SubmitFormAction.Result.Error -> result.message?.let(actionError::onNext)
                        }
                    }
                    .map { Change.Submitted }
            }
        }
    }

    init {
        // Adding the knot to the base class's disposables ties its subscriptions to the view
        // model.
        disposables += knot
    }

    /**
     * Each text field emits only when its own value changes, so editing one field does not re-emit
     * the others.
     */
    override val firstName: Observable<String> = field { it.firstName }
    override val lastName: Observable<String> = field { it.lastName }
    override val email: Observable<String> = field { it.email }
    override val street: Observable<String> = field { it.street }
    override val city: Observable<String> = field { it.city }
    override val zipCode: Observable<String> = field { it.zipCode }
    override val country: Observable<String> = field { it.country }
    override val phoneNumber: Observable<String> = field { it.phoneNumber }
    /**
     * No date is shown until one is picked; the picked LocalDate is formatted in the device's zone
     * with the medium date style.
     */
    override val dateOfBirth: Observable<CharSequence> = knot.state
        .filter { it.dateOfBirth != null }
        .map { timeFormatter.format(it.dateOfBirth!!, ZoneId.systemDefault(), TimeFormatter.Style.DATE_MEDIUM) }
        .distinctUntilChanged()
    /**
     * Stays silent until a gender is chosen, since the state starts with null.
     */
    override val gender: Observable<Gender> = knot.state.filter { it.gender != null }.map { it.gender!! }.distinctUntilChanged()
    /**
     * Names only, in the order the countries were loaded; the user picks by name, and toForm maps
     * the name back to a code.
     */
    override val countries: Observable<List<String>> = knot.state.map { state -> state.countries.map { it.name } }.distinctUntilChanged()
    override val genders: Observable<List<Gender>> = Observable.just(Gender.ALL)
    /**
     * True while the profile loads and while the form is being submitted.
     */
    override val isLoading: Observable<Boolean> =
        knot.state.map { it.step == Step.Loading || it.step == Step.Submitting }.distinctUntilChanged()
    /**
     * Example: all fields filled but the country typed as a name that is not in the list gives
     * false, because toForm returns null.
     */
    override val isContinueEnabled: Observable<Boolean> =
        knot.state.map { it.step == Step.Editing && it.toForm() != null }.distinctUntilChanged()
    override val actionNavigate: Observable<Optional<Destination>> = navigation

    override fun onStart(isoCode: String) = knot.change.accept(Change.Start(isoCode))
    override fun onFirstNameChanged(value: String) = edit { copy(firstName = value) }
    override fun onLastNameChanged(value: String) = edit { copy(lastName = value) }
    override fun onEmailChanged(value: String) = edit { copy(email = value) }
    override fun onStreetChanged(value: String) = edit { copy(street = value) }
    override fun onCityChanged(value: String) = edit { copy(city = value) }
    override fun onZipCodeChanged(value: String) = edit { copy(zipCode = value) }
    override fun onCountryChanged(value: String) = edit { copy(country = value) }
    override fun onGenderChanged(gender: Gender) = edit { copy(gender = gender) }
    override fun onDateOfBirthChanged(date: LocalDate) = edit { copy(dateOfBirth = date) }
    override fun onContinueClicked() = knot.change.accept(Change.Continue)

    /**
     * Edits travel as functions applied to the state the reducer holds, so quick successive edits
     * each build on the latest state.
     */
    private fun edit(edit: State.() -> State) = knot.change.accept(Change.Edit(edit))

    private fun field(value: (State) -> String): Observable<String> = knot.state.map(value).distinctUntilChanged()

    private fun LogPayRedirection.toDestination(): Destination? = when (this) {
        LogPayRedirection.CARD -> Destination.Payment.CreditCards.CreateWithLogPay()
        LogPayRedirection.SEPA_DEBIT -> Destination.Payment.Sepa.CreateWithLogPay()
        LogPayRedirection.PAYPAL -> Destination.Payment.Paypal.CreateWithBraintree
        LogPayRedirection.BACK -> null
    }

    /**
     * Initial moves to Loading once and then to Editing, with Submitting between each Continue and
     * its result.
     */
    private enum class Step { Initial, Loading, Editing, Submitting }

    private data class State(
        val step: Step = Step.Initial,
        val gender: Gender? = null,
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val phoneNumber: String = "",
        val dateOfBirth: LocalDate? = null,
        val street: String = "",
        val zipCode: String = "",
        val city: String = "",
        val country: String = "",
        val countries: List<GetCountriesAction.Country> = emptyList(),
    ) {
        /** The form to submit; null while a field is missing or the country is not one of the list. */
        fun toForm(): SubmitFormAction.Form? {
            // Matches the trimmed input exactly, including case: "France " finds a country named
            // "France", while "france" finds none.
            val countryCode = countries.firstOrNull { it.name == country.trim() }?.code
            val texts = listOf(firstName, lastName, email, street, zipCode, city)
            // Gender, date of birth, a known country and the six texts are required. The phone
            // number is not required and becomes null when blank.
            if (gender == null || dateOfBirth == null || countryCode == null || texts.any { it.isBlank() }) return null
            return SubmitFormAction.Form(
                gender = gender.value,
                firstName = firstName.trim(),
                lastName = lastName.trim(),
                email = email.trim(),
                street = street.trim(),
                zipCode = zipCode.trim(),
                city = city.trim(),
                countryCode = countryCode,
                phoneNumber = phoneNumber.ifBlank { null },
                dateOfBirth = dateOfBirth,
            )
        }
    }

    private sealed class Change {
        data class Start(val isoCode: String) : Change()
        data class Loaded(val result: LoadInitialDataAction.Result) : Change()
        /**
         * Holds the edit as a function, so each callback can change just its own field.
         */
        class Edit(val edit: State.() -> State) : Change()
        object Continue : Change()
        object Submitted : Change()
    }

    private sealed class Action {
        data class Load(val isoCode: String) : Action()
        data class Submit(val form: SubmitFormAction.Form) : Action()
    }

    private companion object {
        const val TAG = "ManageLogPayAccountViewModel"
    }
}
