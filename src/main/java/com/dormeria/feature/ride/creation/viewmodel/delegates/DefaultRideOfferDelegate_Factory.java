/*
 * Supplies DefaultRideOfferDelegate instances for Dagger from five providers: the ride-creation
 * CompositeKnot, an AddressFormatter, a FormatMoneyAction, a TimeFormatter and a
 * TimeRangeFormatter. The constructor and create() only keep the providers. get() resolves all
 * five when it is called, in constructor order, and passes them to newInstance, which builds the
 * delegate.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.ui.formatters.address.AddressFormatter;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.ui.formatters.time.TimeRangeFormatter;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

public final class DefaultRideOfferDelegate_Factory implements Factory<DefaultRideOfferDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<AddressFormatter> addressFormatterProvider;

  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  /**
   * TimeFormatter and TimeRangeFormatter are separate types, so the compiler catches a swap
   * between them. The five parameters must still follow the order the delegate constructor
   * declares.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<TimeRangeFormatter> timeRangeFormatterProvider;

  public DefaultRideOfferDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimeRangeFormatter> timeRangeFormatterProvider) {
    this.knotProvider = knotProvider;
    this.addressFormatterProvider = addressFormatterProvider;
    this.formatMoneyActionProvider = formatMoneyActionProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timeRangeFormatterProvider = timeRangeFormatterProvider;
  }

  @Override
  public DefaultRideOfferDelegate get() {
    // Calls the five providers left to right on every call, so two calls build two delegates.
    // Whether those delegates share formatter objects depends only on how each provider is bound.
    return newInstance(knotProvider.get(), addressFormatterProvider.get(), formatMoneyActionProvider.get(), timeFormatterProvider.get(), timeRangeFormatterProvider.get());
  }

  public static DefaultRideOfferDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimeRangeFormatter> timeRangeFormatterProvider) {
    return new DefaultRideOfferDelegate_Factory(knotProvider, addressFormatterProvider, formatMoneyActionProvider, timeFormatterProvider, timeRangeFormatterProvider);
  }

  public static DefaultRideOfferDelegate newInstance(CompositeKnot<State> knot,
      AddressFormatter addressFormatter, FormatMoneyAction formatMoneyAction,
      TimeFormatter timeFormatter, TimeRangeFormatter timeRangeFormatter) {
    // Forwards the arguments unchanged; the factory itself does no formatting and touches no
    // state.
    return new DefaultRideOfferDelegate(knot, addressFormatter, formatMoneyAction, timeFormatter, timeRangeFormatter);
  }
}
