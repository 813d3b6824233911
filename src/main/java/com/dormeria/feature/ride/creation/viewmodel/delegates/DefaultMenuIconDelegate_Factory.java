/*
 * Dagger factory for DefaultMenuIconDelegate. create() stores two providers, and get() asks each
 * for a value in constructor order before calling newInstance(), which calls the constructor
 * directly.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.lib.navigation.drawer.DrawerRepository;
import com.dormeria.marketing.action.StreamMarketingMessagesAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultMenuIconDelegate_Factory implements Factory<DefaultMenuIconDelegate> {
  /**
   * Read once per get(). The new delegate keeps the repository for its menu clicks.
   */
  private final Provider<DrawerRepository> drawerRepositoryProvider;

  /**
   * Read once per get(). The new delegate calls the action at once in its constructor, so each
   * delegate built here starts its own inbox stream.
   */
  private final Provider<StreamMarketingMessagesAction> streamMarketingMessagesActionProvider;

  public DefaultMenuIconDelegate_Factory(Provider<DrawerRepository> drawerRepositoryProvider,
      Provider<StreamMarketingMessagesAction> streamMarketingMessagesActionProvider) {
    this.drawerRepositoryProvider = drawerRepositoryProvider;
    this.streamMarketingMessagesActionProvider = streamMarketingMessagesActionProvider;
  }

  @Override
  public DefaultMenuIconDelegate get() {
    // The drawer repository is asked first and the marketing action second, matching the order of
    // the constructor's arguments.
    return newInstance(drawerRepositoryProvider.get(), streamMarketingMessagesActionProvider.get());
  }

  public static DefaultMenuIconDelegate_Factory create(Provider<DrawerRepository> drawerRepositoryProvider,
      Provider<StreamMarketingMessagesAction> streamMarketingMessagesActionProvider) {
    return new DefaultMenuIconDelegate_Factory(drawerRepositoryProvider, streamMarketingMessagesActionProvider);
  }

  public static DefaultMenuIconDelegate newInstance(DrawerRepository drawerRepository,
      StreamMarketingMessagesAction streamMarketingMessagesAction) {
    return new DefaultMenuIconDelegate(drawerRepository, streamMarketingMessagesAction);
  }
}
