/*
 * Supplies DefaultBottomSheetDelegate instances for Dagger from nine providers: the CompositeKnot
 * over the ride-creation State plus one provider for each bottom-sheet content. The constructor
 * only stores the providers. get() resolves all nine when it is called and passes them to
 * newInstance, which calls the delegate constructor in the same fixed positional order. create()
 * is the static entry point for wiring code, and newInstance() lets callers that already hold the
 * dependencies skip the providers.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.BookingBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.FixedStationBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.LocationSelectionBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.OffersBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.OptionsBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.PrebookingTimeSelectionBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.TimeSelectionBottomSheetContent;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

public final class DefaultBottomSheetDelegate_Factory implements Factory<DefaultBottomSheetDelegate> {
  /**
   * Resolved first in get(), matching the first parameter of the delegate constructor.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<TimeSelectionBottomSheetContent> timeSelectionContentProvider;

  private final Provider<PrebookingTimeSelectionBottomSheetContent> prebookingTimeContentProvider;

  /**
   * The origin and destination providers share the type LocationSelectionBottomSheetContent, so
   * only their position tells them apart. Swapping them in the constructor, create() or
   * newInstance() would still compile, but the origin content would go where the destination
   * content is expected.
   */
  private final Provider<LocationSelectionBottomSheetContent> originSelectionBottomSheetContentProvider;

  /**
   * Must stay in the fifth position everywhere, because only order, not type, sets it apart from
   * the origin provider.
   */
  private final Provider<LocationSelectionBottomSheetContent> destinationSelectionBottomSheetContentProvider;

  private final Provider<FixedStationBottomSheetContent> fixedStationBottomSheetContentProvider;

  private final Provider<OptionsBottomSheetContent> optionsBottomSheetContentProvider;

  private final Provider<OffersBottomSheetContent> offersBottomSheetContentProvider;

  private final Provider<BookingBottomSheetContent> bookingBottomSheetContentProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies.
   * The nine parameters follow the same order as in create() and newInstance().
   */
  public DefaultBottomSheetDelegate_Factory(
      Provider<CompositeKnot<State>> knotProvider,
      Provider<TimeSelectionBottomSheetContent> timeSelectionContentProvider,
      Provider<PrebookingTimeSelectionBottomSheetContent> prebookingTimeContentProvider,
      Provider<LocationSelectionBottomSheetContent> originSelectionBottomSheetContentProvider,
      Provider<LocationSelectionBottomSheetContent> destinationSelectionBottomSheetContentProvider,
      Provider<FixedStationBottomSheetContent> fixedStationBottomSheetContentProvider,
      Provider<OptionsBottomSheetContent> optionsBottomSheetContentProvider,
      Provider<OffersBottomSheetContent> offersBottomSheetContentProvider,
      Provider<BookingBottomSheetContent> bookingBottomSheetContentProvider) {
    this.knotProvider = knotProvider;
    this.timeSelectionContentProvider = timeSelectionContentProvider;
    this.prebookingTimeContentProvider = prebookingTimeContentProvider;
    this.originSelectionBottomSheetContentProvider = originSelectionBottomSheetContentProvider;
    this.destinationSelectionBottomSheetContentProvider = destinationSelectionBottomSheetContentProvider;
    this.fixedStationBottomSheetContentProvider = fixedStationBottomSheetContentProvider;
    this.optionsBottomSheetContentProvider = optionsBottomSheetContentProvider;
    this.offersBottomSheetContentProvider = offersBottomSheetContentProvider;
    this.bookingBottomSheetContentProvider = bookingBottomSheetContentProvider;
  }

  @Override
  public DefaultBottomSheetDelegate get() {
    // Calls get() on all nine providers, left to right, on every call, so each delegate receives
    // contents resolved at that moment. For example, two calls to get() produce two delegates, and
    // whether they share a content object depends only on how the providers are scoped.
    return newInstance(knotProvider.get(), timeSelectionContentProvider.get(), prebookingTimeContentProvider.get(), originSelectionBottomSheetContentProvider.get(), destinationSelectionBottomSheetContentProvider.get(), fixedStationBottomSheetContentProvider.get(), optionsBottomSheetContentProvider.get(), offersBottomSheetContentProvider.get(), bookingBottomSheetContentProvider.get());
  }

  public static DefaultBottomSheetDelegate_Factory create(
      Provider<CompositeKnot<State>> knotProvider,
      Provider<TimeSelectionBottomSheetContent> timeSelectionContentProvider,
      Provider<PrebookingTimeSelectionBottomSheetContent> prebookingTimeContentProvider,
      Provider<LocationSelectionBottomSheetContent> originSelectionBottomSheetContentProvider,
      Provider<LocationSelectionBottomSheetContent> destinationSelectionBottomSheetContentProvider,
      Provider<FixedStationBottomSheetContent> fixedStationBottomSheetContentProvider,
      Provider<OptionsBottomSheetContent> optionsBottomSheetContentProvider,
      Provider<OffersBottomSheetContent> offersBottomSheetContentProvider,
      Provider<BookingBottomSheetContent> bookingBottomSheetContentProvider) {
    // Passes the providers straight through in the same order; nothing is resolved here.
    return new DefaultBottomSheetDelegate_Factory(knotProvider, timeSelectionContentProvider, prebookingTimeContentProvider, originSelectionBottomSheetContentProvider, destinationSelectionBottomSheetContentProvider, fixedStationBottomSheetContentProvider, optionsBottomSheetContentProvider, offersBottomSheetContentProvider, bookingBottomSheetContentProvider);
  }

  public static DefaultBottomSheetDelegate newInstance(CompositeKnot<State> knot,
      TimeSelectionBottomSheetContent timeSelectionContent,
      PrebookingTimeSelectionBottomSheetContent prebookingTimeContent,
      LocationSelectionBottomSheetContent originSelectionBottomSheetContent,
      LocationSelectionBottomSheetContent destinationSelectionBottomSheetContent,
      FixedStationBottomSheetContent fixedStationBottomSheetContent,
      OptionsBottomSheetContent optionsBottomSheetContent,
      OffersBottomSheetContent offersBottomSheetContent,
      BookingBottomSheetContent bookingBottomSheetContent) {
    // Forwards the already resolved values by position. Because origin and destination share a
    // type, the fourth and fifth arguments are the ones the compiler cannot check.
    return new DefaultBottomSheetDelegate(knot, timeSelectionContent, prebookingTimeContent, originSelectionBottomSheetContent, destinationSelectionBottomSheetContent, fixedStationBottomSheetContent, optionsBottomSheetContent, offersBottomSheetContent, bookingBottomSheetContent);
  }
}
