/*
 * Assembles the message center's dependencies and exposes them as a MessageCenterViewModel. The
 * Builder collects a PeekManagerModule, which is optional and gets a default instance, and a
 * BaseComponent and a MarketingComponent, which are both required. build then creates the private
 * implementation. Nothing is cached: each messageCenterViewModel call builds a new view model and
 * new slide actions. Each of the two slide actions gets the result of its own providePeekManager
 * call, fed with the base component's shared preferences.
 */
package com.dormeria.feature.messagecenter;

import com.dormeria.BaseComponent;
import com.dormeria.feature.messagecenter.actions.DefaultRegisterDemonstratedSlideMessageAction;
import com.dormeria.feature.messagecenter.actions.DefaultShouldDemonstrateSlideMessageAction;
import com.dormeria.marketing.MarketingComponent;

import dagger.internal.Preconditions;

public final class DaggerMessageCenterComponent {
  private DaggerMessageCenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PeekManagerModule peekManagerModule;

    private BaseComponent baseComponent;

    private MarketingComponent marketingComponent;

    private Builder() {
    }

    public Builder peekManagerModule(PeekManagerModule peekManagerModule) {
      // checkNotNull rejects null right away, so a null argument fails here rather than later in
      // build.
      this.peekManagerModule = Preconditions.checkNotNull(peekManagerModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder marketingComponent(MarketingComponent marketingComponent) {
      this.marketingComponent = Preconditions.checkNotNull(marketingComponent);
      return this;
    }

    public MessageCenterComponent build() {
      // Only the module has a no-argument default; callers may skip it, but not the two
      // components.
      if (peekManagerModule == null) {
        this.peekManagerModule = new PeekManagerModule();
      }
      // Fails with an exception naming the missing class if baseComponent was never set; the same
      // check follows for marketingComponent.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(marketingComponent, MarketingComponent.class);
      return new MessageCenterComponentImpl(peekManagerModule, baseComponent, marketingComponent);
    }
  }

  private static final class MessageCenterComponentImpl implements MessageCenterComponent {
    private final PeekManagerModule peekManagerModule;

    private final MarketingComponent marketingComponent;

    private final BaseComponent baseComponent;

    private final MessageCenterComponentImpl messageCenterComponentImpl = this;

    private MessageCenterComponentImpl(PeekManagerModule peekManagerModuleParam,
        BaseComponent baseComponentParam, MarketingComponent marketingComponentParam) {
      this.marketingComponent = marketingComponentParam;
      this.peekManagerModule = peekManagerModuleParam;
      this.baseComponent = baseComponentParam;
    }

    private DemonstrateSlideRepository demonstrateSlideRepository() {
      // checkNotNullFromComponent throws if the base component hands back null preferences, so the
      // module never receives null.
      return PeekManagerModule_ProvidePeekManagerFactory.providePeekManager(peekManagerModule, Preconditions.checkNotNullFromComponent(baseComponent.sharedPreferences()));
    }

    private DefaultShouldDemonstrateSlideMessageAction defaultShouldDemonstrateSlideMessageAction(
        ) {
      return new DefaultShouldDemonstrateSlideMessageAction(demonstrateSlideRepository());
    }

    private DefaultRegisterDemonstratedSlideMessageAction defaultRegisterDemonstratedSlideMessageAction(
        ) {
      return new DefaultRegisterDemonstratedSlideMessageAction(demonstrateSlideRepository());
    }

    @Override
    public MessageCenterViewModel messageCenterViewModel() {
      // Called once per view model, demonstrateSlideRepository runs twice here, once for each
      // slide action. The marketing actions, the time provider and the time formatter come from
      // the two components, and each is checked for null before use.
      return new MessageCenterViewModel(Preconditions.checkNotNullFromComponent(marketingComponent.streamMarketingMessagesAction()), defaultShouldDemonstrateSlideMessageAction(), defaultRegisterDemonstratedSlideMessageAction(), Preconditions.checkNotNullFromComponent(marketingComponent.deleteMarketingMessagesAction()), Preconditions.checkNotNullFromComponent(marketingComponent.setMarketingForUserAction()), Preconditions.checkNotNullFromComponent(baseComponent.timeProvider()), Preconditions.checkNotNullFromComponent(baseComponent.timeFormatter()));
    }
  }
}
