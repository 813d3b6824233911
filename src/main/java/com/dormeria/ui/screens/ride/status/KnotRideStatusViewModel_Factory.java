/*
 * Dagger factory that builds a KnotRideStatusViewModel from twelve dependencies, each reached
 * through its own Provider. The component calls create once with the providers and then get
 * whenever it needs a view model. Each get reads every provider afresh and passes the values to
 * newInstance, which calls the constructor directly. The shared pieces come from
 * RideStatusModule's bindings: the holder's disposables, the knot and the signal subject.
 */
package com.dormeria.ui.screens.ride.status;

import android.content.res.Resources;
import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.lib.knot.PrimeRegistrar;
import com.dormeria.ui.formatters.address.AddressFormatter;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.ui.formatters.time.TimeRangeFormatter;
import com.dormeria.ui.screens.ride.status.delegates.ShowTippingDelegate;
import com.dormeria.ui.screens.ride.status.model.Signal;
import com.dormeria.ui.screens.ride.status.model.State;
import com.dormeria.utils.datetime.TimeProvider;
import de.halfbit.knot.CompositeKnot;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnotRideStatusViewModel_Factory implements Factory<KnotRideStatusViewModel> {
  private final Provider<Set<PrimeRegistrar<State>>> registrarsProvider;

  /**
   * Through RideStatusModule this resolves to the CompositeDisposable the module was constructed
   * with, so the view model gets that same container rather than a new one.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<ShowTippingDelegate> showTippingDelegateProvider;

  /**
   * RideStatusModule builds a new knot on each request, starting from State(rideMode) and reducing
   * on the main thread.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  /**
   * RideStatusModule creates a new PublishSubject on each request, and such a subject replays
   * nothing: a subscriber only sees signals sent after it subscribed.
   */
  private final Provider<PublishSubject<Signal>> signalerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<TimeRangeFormatter> timeRangeFormatterProvider;

  private final Provider<AddressFormatter> addressFormatterProvider;

  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  private final Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called, so creating the factory
   * creates no dependencies.
   */
  public KnotRideStatusViewModel_Factory(Provider<Set<PrimeRegistrar<State>>> registrarsProvider, Provider<CompositeDisposable> disposablesProvider, Provider<ShowTippingDelegate> showTippingDelegateProvider, Provider<CompositeKnot<State>> knotProvider, Provider<PublishSubject<Signal>> signalerProvider, Provider<Resources> resourcesProvider, Provider<TimeFormatter> timeFormatterProvider, Provider<TimeRangeFormatter> timeRangeFormatterProvider, Provider<AddressFormatter> addressFormatterProvider, Provider<FormatMoneyAction> formatMoneyActionProvider, Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider, Provider<TimeProvider> timeProviderProvider) {
    this.registrarsProvider = registrarsProvider;
    this.disposablesProvider = disposablesProvider;
    this.showTippingDelegateProvider = showTippingDelegateProvider;
    this.knotProvider = knotProvider;
    this.signalerProvider = signalerProvider;
    this.resourcesProvider = resourcesProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timeRangeFormatterProvider = timeRangeFormatterProvider;
    this.addressFormatterProvider = addressFormatterProvider;
    this.formatMoneyActionProvider = formatMoneyActionProvider;
    this.formatPaymentMethodActionProvider = formatPaymentMethodActionProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public KnotRideStatusViewModel get() {
    // Asks every provider on every call, in constructor order, so each get builds a new view
    // model; a provider that throws stops the whole construction.
    return newInstance(registrarsProvider.get(), disposablesProvider.get(), showTippingDelegateProvider.get(), knotProvider.get(), signalerProvider.get(), resourcesProvider.get(), timeFormatterProvider.get(), timeRangeFormatterProvider.get(), addressFormatterProvider.get(), formatMoneyActionProvider.get(), formatPaymentMethodActionProvider.get(), timeProviderProvider.get());
  }

  /**
   * Same as the constructor, as a static entry point for wiring the factory.
   */
  public static KnotRideStatusViewModel_Factory create(Provider<Set<PrimeRegistrar<State>>> registrarsProvider, Provider<CompositeDisposable> disposablesProvider, Provider<ShowTippingDelegate> showTippingDelegateProvider, Provider<CompositeKnot<State>> knotProvider, Provider<PublishSubject<Signal>> signalerProvider, Provider<Resources> resourcesProvider, Provider<TimeFormatter> timeFormatterProvider, Provider<TimeRangeFormatter> timeRangeFormatterProvider, Provider<AddressFormatter> addressFormatterProvider, Provider<FormatMoneyAction> formatMoneyActionProvider, Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider, Provider<TimeProvider> timeProviderProvider) {
    return new KnotRideStatusViewModel_Factory(registrarsProvider, disposablesProvider, showTippingDelegateProvider, knotProvider, signalerProvider, resourcesProvider, timeFormatterProvider, timeRangeFormatterProvider, addressFormatterProvider, formatMoneyActionProvider, formatPaymentMethodActionProvider, timeProviderProvider);
  }

  /**
   * Builds the view model from values already in hand, without providers; the argument order
   * follows the KnotRideStatusViewModel constructor and has to change along with it.
   */
  public static KnotRideStatusViewModel newInstance(Set<PrimeRegistrar<State>> registrars, CompositeDisposable disposables, ShowTippingDelegate showTippingDelegate, CompositeKnot<State> knot, PublishSubject<Signal> signaler, Resources resources, TimeFormatter timeFormatter, TimeRangeFormatter timeRangeFormatter, AddressFormatter addressFormatter, FormatMoneyAction formatMoneyAction, FormatPaymentMethodAction formatPaymentMethodAction, TimeProvider timeProvider) {
    return new KnotRideStatusViewModel(registrars, disposables, showTippingDelegate, knot, signaler, resources, timeFormatter, timeRangeFormatter, addressFormatter, formatMoneyAction, formatPaymentMethodAction, timeProvider);
  }
}
