/*
 * Dagger factory that builds DefaultProductDelegate from four providers, one for each constructor
 * parameter, in constructor order. get() reads each provider at call time and hands the values to
 * newInstance(). create() only wraps the providers, and newInstance() calls the constructor with
 * plain values.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.GetRecommendedMapViewportAction;
import com.dormeria.feature.ride.creation.actions.UpdateSelectedProductAction;
import com.dormeria.lib.product.picker.action.GetSelectedProductAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate; the product id may be null.
 */
public final class DefaultProductDelegate_Factory implements Factory<DefaultProductDelegate> {
  /**
   * Yields the productId argument; whatever it returns reaches the delegate's constructor as it
   * is.
   */
  private final Provider<String> productIdProvider;

  private final Provider<GetSelectedProductAction> getSelectedProductActionProvider;

  private final Provider<GetRecommendedMapViewportAction> getRecommendedMapViewportActionProvider;

  private final Provider<UpdateSelectedProductAction> updateSelectedProductActionProvider;

  public DefaultProductDelegate_Factory(Provider<String> productIdProvider,
      Provider<GetSelectedProductAction> getSelectedProductActionProvider,
      Provider<GetRecommendedMapViewportAction> getRecommendedMapViewportActionProvider,
      Provider<UpdateSelectedProductAction> updateSelectedProductActionProvider) {
    this.productIdProvider = productIdProvider;
    this.getSelectedProductActionProvider = getSelectedProductActionProvider;
    this.getRecommendedMapViewportActionProvider = getRecommendedMapViewportActionProvider;
    this.updateSelectedProductActionProvider = updateSelectedProductActionProvider;
  }

  @Override
  public DefaultProductDelegate get() {
    // The four providers are asked on each call, so whether delegates share an action depends on
    // those providers, not on this factory.
    return newInstance(productIdProvider.get(), getSelectedProductActionProvider.get(), getRecommendedMapViewportActionProvider.get(), updateSelectedProductActionProvider.get());
  }

  /**
   * Only stores the providers; nothing is read from them until get() is called.
   */
  public static DefaultProductDelegate_Factory create(Provider<String> productIdProvider,
      Provider<GetSelectedProductAction> getSelectedProductActionProvider,
      Provider<GetRecommendedMapViewportAction> getRecommendedMapViewportActionProvider,
      Provider<UpdateSelectedProductAction> updateSelectedProductActionProvider) {
    return new DefaultProductDelegate_Factory(productIdProvider, getSelectedProductActionProvider, getRecommendedMapViewportActionProvider, updateSelectedProductActionProvider);
  }

  /**
   * Lets callers build the delegate without providers, with values already at hand.
   */
  public static DefaultProductDelegate newInstance(String productId,
      GetSelectedProductAction getSelectedProductAction,
      GetRecommendedMapViewportAction getRecommendedMapViewportAction,
      UpdateSelectedProductAction updateSelectedProductAction) {
    return new DefaultProductDelegate(productId, getSelectedProductAction, getRecommendedMapViewportAction, updateSelectedProductAction);
  }
}
