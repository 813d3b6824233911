/*
 * Dagger factory for RideCreationViewModelHolder. get() asks its seven providers in argument
 * order: the knot, the disposables, the registrar set, then the four view models. It passes the
 * results to newInstance, which calls the constructor. Because all arguments are fetched first,
 * every delegate behind the view models and in the registrar set already exists when the holder's
 * init registers each prime, composes the knot and adds it to the disposables. create wraps the
 * providers into a new factory, and newInstance serves callers that already hold every argument.
 */
package com.dormeria.feature.ride.creation.viewmodel;

import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.lib.knot.PrimeRegistrar;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Set;

import javax.inject.Provider;

/**
 * Every get() builds a new holder; building it registers every prime and composes the knot.
 */
public final class RideCreationViewModelHolder_Factory implements Factory<RideCreationViewModelHolder> {
  private final Provider<CompositeKnot<State>> knotProvider;

  /**
   * The holder adds the composed knot to this container and disposes the container in onCleared,
   * which ends the knot together with everything else added to it.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<Set<PrimeRegistrar<State>>> primeRegistrarsProvider;

  private final Provider<BottomSheetViewModel> bottomSheetViewModelProvider;

  private final Provider<MainViewModel> mainViewModelProvider;

  private final Provider<MapViewModel> mapViewModelProvider;

  private final Provider<ButtonsViewModel> buttonsViewModelProvider;

  public RideCreationViewModelHolder_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<Set<PrimeRegistrar<State>>> primeRegistrarsProvider,
      Provider<BottomSheetViewModel> bottomSheetViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<MapViewModel> mapViewModelProvider,
      Provider<ButtonsViewModel> buttonsViewModelProvider) {
    this.knotProvider = knotProvider;
    this.disposablesProvider = disposablesProvider;
    this.primeRegistrarsProvider = primeRegistrarsProvider;
    this.bottomSheetViewModelProvider = bottomSheetViewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.mapViewModelProvider = mapViewModelProvider;
    this.buttonsViewModelProvider = buttonsViewModelProvider;
  }

  @Override
  public RideCreationViewModelHolder get() {
    return newInstance(knotProvider.get(), disposablesProvider.get(), primeRegistrarsProvider.get(), bottomSheetViewModelProvider.get(), mainViewModelProvider.get(), mapViewModelProvider.get(), buttonsViewModelProvider.get());
  }

  public static RideCreationViewModelHolder_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<Set<PrimeRegistrar<State>>> primeRegistrarsProvider,
      Provider<BottomSheetViewModel> bottomSheetViewModelProvider,
      Provider<MainViewModel> mainViewModelProvider,
      Provider<MapViewModel> mapViewModelProvider,
      Provider<ButtonsViewModel> buttonsViewModelProvider) {
    return new RideCreationViewModelHolder_Factory(knotProvider, disposablesProvider, primeRegistrarsProvider, bottomSheetViewModelProvider, mainViewModelProvider, mapViewModelProvider, buttonsViewModelProvider);
  }

  public static RideCreationViewModelHolder newInstance(CompositeKnot<State> knot,
      CompositeDisposable disposables,
      Set<PrimeRegistrar<State>> primeRegistrars,
      BottomSheetViewModel bottomSheetViewModel,
      MainViewModel mainViewModel,
      MapViewModel mapViewModel,
      ButtonsViewModel buttonsViewModel) {
    return new RideCreationViewModelHolder(knot, disposables, primeRegistrars, bottomSheetViewModel, mainViewModel, mapViewModel, buttonsViewModel);
  }
}
