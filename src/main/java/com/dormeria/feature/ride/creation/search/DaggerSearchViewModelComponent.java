/*
 * Assembles the object graph behind the search view model. A builder collects a knot module, an
 * optional favorites repository module and two parent components. The implementation then wires
 * providers for actions, delegates and the view model. Data flows from the parent components
 * (places, bootstrap repository, scheduler, shared preferences) into actions, from actions into
 * delegates, and from delegates into a registrar set. That set goes to DefaultSearchViewModel
 * together with the shared knot and the error-event queue. Double-checked providers keep one knot,
 * error queue, favorites repository, delegate and view model per component, so every consumer in
 * that component sees the same instances.
 */
package com.dormeria.feature.ride.creation.search;

import android.content.SharedPreferences;

import com.dormeria.BaseComponent;
import com.dormeria.feature.ride.creation.search.actions.DefaultGetStationsAction;
import com.dormeria.feature.ride.creation.search.actions.DefaultGetStationsAction_Factory;
import com.dormeria.feature.ride.creation.search.actions.DefaultResolvePlaceAction;
import com.dormeria.feature.ride.creation.search.actions.DefaultResolvePlaceAction_Factory;
import com.dormeria.feature.ride.creation.search.actions.DefaultSearchPlacesAction;
import com.dormeria.feature.ride.creation.search.actions.DefaultSearchPlacesAction_Factory;
import com.dormeria.feature.ride.creation.search.delegates.DefaultFavoritesDelegate;
import com.dormeria.feature.ride.creation.search.delegates.DefaultFavoritesDelegate_Factory;
import com.dormeria.feature.ride.creation.search.delegates.DefaultSearchDelegate;
import com.dormeria.feature.ride.creation.search.delegates.DefaultSearchDelegate_Factory;
import com.dormeria.feature.ride.creation.search.delegates.DefaultSelectDelegate;
import com.dormeria.feature.ride.creation.search.delegates.DefaultSelectDelegate_Factory;
import com.dormeria.feature.ride.creation.search.delegates.DefaultStationsDelegate;
import com.dormeria.feature.ride.creation.search.delegates.DefaultStationsDelegate_Factory;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.knot.PrimeRegistrar;
import com.dormeria.lib.places.Places;
import com.dormeria.lib.places.dagger.PlacesComponent;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.textref.TextRef;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import de.halfbit.knot.CompositeKnot;

import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerSearchViewModelComponent {
  private DaggerSearchViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four inputs. Each setter rejects null at once through checkNotNull, so a bad
   * input fails at the setter rather than later in the graph.
   */
  public static final class Builder {
    private KnotModule knotModule;

    private FavoritesRepositoryModule favoritesRepositoryModule;

    private BaseComponent baseComponent;

    private PlacesComponent placesComponent;

    private Builder() {
    }

    public Builder knotModule(KnotModule knotModule) {
      this.knotModule = Preconditions.checkNotNull(knotModule);
      return this;
    }

    public Builder favoritesRepositoryModule(FavoritesRepositoryModule favoritesRepositoryModule) {
      this.favoritesRepositoryModule = Preconditions.checkNotNull(favoritesRepositoryModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder placesComponent(PlacesComponent placesComponent) {
      this.placesComponent = Preconditions.checkNotNull(placesComponent);
      return this;
    }

    /**
     * The knot module, base component and places component are mandatory, and build throws naming
     * the class of any that is missing. Only the favorites repository module falls back to a
     * default instance when unset. Each build call creates a separate component with its own
     * scoped instances.
     */
    public SearchViewModelComponent build() {
      Preconditions.checkBuilderRequirement(knotModule, KnotModule.class);
      if (favoritesRepositoryModule == null) {
        this.favoritesRepositoryModule = new FavoritesRepositoryModule();
      }
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(placesComponent, PlacesComponent.class);
      return new SearchViewModelComponentImpl(knotModule, favoritesRepositoryModule, baseComponent, placesComponent);
    }
  }

  /**
   * Holds every provider of the graph as a field. The fields are assigned once in initialize, and
   * afterwards only viewModel reads from them.
   */
  private static final class SearchViewModelComponentImpl implements SearchViewModelComponent {
    private final SearchViewModelComponentImpl searchViewModelComponentImpl = this;

    private Provider<CompositeKnot<Searching>> provideKnotProvider;

    private Provider<Places> placesProvider;

    private Provider<BootstrapRepository> bootstrapRepositoryProvider;

    private Provider<String> provideProductIdProvider;

    private Provider<DefaultSearchPlacesAction> defaultSearchPlacesActionProvider;

    private Provider<Scheduler> computationSchedulerProvider;

    private Provider<DefaultSearchDelegate> defaultSearchDelegateProvider;

    private Provider<DefaultResolvePlaceAction> defaultResolvePlaceActionProvider;

    private Provider<EventQueue<TextRef>> provideErrorEventsProvider;

    private Provider<DefaultSelectDelegate> defaultSelectDelegateProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<FavoritesRepository> favoritesRepositoryProvider;

    private Provider<DefaultFavoritesDelegate> defaultFavoritesDelegateProvider;

    private Provider<DefaultGetStationsAction> defaultGetStationsActionProvider;

    private Provider<DefaultStationsDelegate> defaultStationsDelegateProvider;

    private Provider<Set<PrimeRegistrar<Searching>>> setOfPrimeRegistrarOfSearchingProvider;

    private Provider<DefaultSearchViewModel> defaultSearchViewModelProvider;

    private SearchViewModelComponentImpl(KnotModule knotModuleParam,
        FavoritesRepositoryModule favoritesRepositoryModuleParam, BaseComponent baseComponentParam,
        PlacesComponent placesComponentParam) {

      initialize(knotModuleParam, favoritesRepositoryModuleParam, baseComponentParam, placesComponentParam);

    }

    /**
     * The order of steps matters. Each factory captures the provider references it is given when
     * it is created, so a provider must already be assigned before it is passed on. The raw
     * Provider casts hand the Default action and delegate providers to factory parameters of other
     * declared types, and the suppressed warnings cover those casts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final KnotModule knotModuleParam,
        final FavoritesRepositoryModule favoritesRepositoryModuleParam,
        final BaseComponent baseComponentParam, final PlacesComponent placesComponentParam) {
      // The knot is double-checked, so the search delegate, the select delegate and the view model
      // all drive one shared CompositeKnot.
      this.provideKnotProvider = DoubleCheck.provider(KnotModule_ProvideKnotFactory.create(knotModuleParam));
      this.placesProvider = new PlacesProvider(placesComponentParam);
      this.bootstrapRepositoryProvider = new BootstrapRepositoryProvider(baseComponentParam);
      // This provider is unscoped and feeds both the search-places action and the get-stations
      // action. It asks the module each time one of those actions is built.
      this.provideProductIdProvider = KnotModule_ProvideProductIdFactory.create(knotModuleParam);
      // SingleCheck caches the first instance without locking, and the three actions are held this
      // way. The delegates below use the locking DoubleCheck instead.
      this.defaultSearchPlacesActionProvider = SingleCheck.provider(DefaultSearchPlacesAction_Factory.create(placesProvider, bootstrapRepositoryProvider, provideProductIdProvider));
      this.computationSchedulerProvider = new ComputationSchedulerProvider(baseComponentParam);
      this.defaultSearchDelegateProvider = DoubleCheck.provider(DefaultSearchDelegate_Factory.create(provideKnotProvider, (Provider) defaultSearchPlacesActionProvider, computationSchedulerProvider));
      this.defaultResolvePlaceActionProvider = SingleCheck.provider(DefaultResolvePlaceAction_Factory.create(placesProvider));
      // A single error-event queue is shared by the select delegate and the view model.
      this.provideErrorEventsProvider = DoubleCheck.provider(KnotModule_ProvideErrorEventsFactory.create(knotModuleParam));
      this.defaultSelectDelegateProvider = DoubleCheck.provider(DefaultSelectDelegate_Factory.create(provideKnotProvider, (Provider) defaultResolvePlaceActionProvider, provideErrorEventsProvider));
      this.sharedPreferencesProvider = new SharedPreferencesProvider(baseComponentParam);
      // The favorites repository is built once from the module and the parent's SharedPreferences,
      // then reaches the view model only through the favorites delegate.
      this.favoritesRepositoryProvider = DoubleCheck.provider(FavoritesRepositoryModule_BindFactory.create(favoritesRepositoryModuleParam, sharedPreferencesProvider));
      this.defaultFavoritesDelegateProvider = DoubleCheck.provider(DefaultFavoritesDelegate_Factory.create(favoritesRepositoryProvider));
      this.defaultGetStationsActionProvider = SingleCheck.provider(DefaultGetStationsAction_Factory.create(bootstrapRepositoryProvider, provideProductIdProvider));
      this.defaultStationsDelegateProvider = DoubleCheck.provider(DefaultStationsDelegate_Factory.create(defaultGetStationsActionProvider));
      // The set is sized for four single providers and zero collection providers. Each get on the
      // set resolves all four delegates, and because they are double-checked these are the same
      // instances the view model receives as direct arguments.
      this.setOfPrimeRegistrarOfSearchingProvider = SetFactory.<PrimeRegistrar<Searching>>builder(4, 0).addProvider(defaultSearchDelegateProvider).addProvider(defaultSelectDelegateProvider).addProvider(defaultFavoritesDelegateProvider).addProvider(defaultStationsDelegateProvider).build();
      // The search, select and favorites delegates reach the view model twice: inside the
      // registrar set and as direct arguments. The stations delegate arrives only through the set.
      this.defaultSearchViewModelProvider = DoubleCheck.provider(DefaultSearchViewModel_Factory.create(provideKnotProvider, setOfPrimeRegistrarOfSearchingProvider, provideErrorEventsProvider, (Provider) defaultSearchDelegateProvider, (Provider) defaultSelectDelegateProvider, (Provider) defaultFavoritesDelegateProvider));
    }

    /**
     * Repeated calls return the same view model, because its provider is double-checked.
     */
    @Override
    public SearchViewModel viewModel() {
      return defaultSearchViewModelProvider.get();
    }

    /**
     * Reads places() from the places component on each get. A null result throws here instead of
     * reaching a dependent.
     */
    private static final class PlacesProvider implements Provider<Places> {
      private final PlacesComponent placesComponent;

      PlacesProvider(PlacesComponent placesComponent) {
        this.placesComponent = placesComponent;
      }

      @Override
      public Places get() {
        return Preconditions.checkNotNullFromComponent(placesComponent.places());
      }
    }

    /**
     * Fetches the bootstrap repository from the base component on every get, null-checked the same
     * way. Any caching is left to the scoping of the actions that depend on it.
     */
    private static final class BootstrapRepositoryProvider implements Provider<BootstrapRepository> {
      private final BaseComponent baseComponent;

      BootstrapRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public BootstrapRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository());
      }
    }

    /**
     * Supplies the computation Scheduler from the base component, null-checked on each get. Only
     * the search delegate consumes it.
     */
    private static final class ComputationSchedulerProvider implements Provider<Scheduler> {
      private final BaseComponent baseComponent;

      ComputationSchedulerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.computationScheduler());
      }
    }

    /**
     * Supplies SharedPreferences from the base component. It is consulted only when the
     * double-checked favorites repository is first built.
     */
    private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
      private final BaseComponent baseComponent;

      SharedPreferencesProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.sharedPreferences());
      }
    }
  }
}
