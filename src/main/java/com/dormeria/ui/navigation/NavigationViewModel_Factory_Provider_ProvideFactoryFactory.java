/*
 * Supplies the NavigationViewModel.Factory built by the NavigationViewModel.Factory.Provider
 * module, as a Dagger Factory. The constructor and create only store the module and the three
 * providers, so nothing is resolved until get() runs. get() then pulls one value from each
 * provider and hands them, with the module, to the static provideFactory, which calls the module's
 * own provideFactory.
 */
package com.dormeria.ui.navigation;

import com.dormeria.lib.navigator.deeplink.DeepLinkParser;
import com.dormeria.marketing.MessageCenterStreamer;
import com.dormeria.ui.navigation.actions.DetectWorkflowAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationViewModel_Factory_Provider_ProvideFactoryFactory implements Factory<NavigationViewModel.Factory> {
  private final NavigationViewModel.Factory.Provider module;

  private final Provider<DetectWorkflowAction> detectWorkflowActionProvider;

  private final Provider<DeepLinkParser> deepLinkParserProvider;

  private final Provider<MessageCenterStreamer> messageCenterStreamerProvider;

  public NavigationViewModel_Factory_Provider_ProvideFactoryFactory(
      NavigationViewModel.Factory.Provider module,
      Provider<DetectWorkflowAction> detectWorkflowActionProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<MessageCenterStreamer> messageCenterStreamerProvider) {
    this.module = module;
    this.detectWorkflowActionProvider = detectWorkflowActionProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.messageCenterStreamerProvider = messageCenterStreamerProvider;
  }

  @Override
  public NavigationViewModel.Factory get() {
    // Each get() asks the providers again, so whether calls share a DetectWorkflowAction,
    // DeepLinkParser or MessageCenterStreamer depends on how those types are bound.
    return provideFactory(module, detectWorkflowActionProvider.get(), deepLinkParserProvider.get(), messageCenterStreamerProvider.get());
  }

  public static NavigationViewModel_Factory_Provider_ProvideFactoryFactory create(
      NavigationViewModel.Factory.Provider module,
      Provider<DetectWorkflowAction> detectWorkflowActionProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<MessageCenterStreamer> messageCenterStreamerProvider) {
    return new NavigationViewModel_Factory_Provider_ProvideFactoryFactory(module, detectWorkflowActionProvider, deepLinkParserProvider, messageCenterStreamerProvider);
  }

  public static NavigationViewModel.Factory provideFactory(NavigationViewModel.Factory.Provider instance,
      DetectWorkflowAction detectWorkflowAction, DeepLinkParser deepLinkParser,
      MessageCenterStreamer messageCenterStreamer) {
    // checkNotNullFromProvides throws if the module returns null, so a null Factory never reaches
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(detectWorkflowAction, deepLinkParser, messageCenterStreamer));
  }
}
