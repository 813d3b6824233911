/*
 * Builds the onboarding dependencies from a BaseComponent. The Builder takes an optional
 * OnboardingPersistedValueModule, which gets a default instance, and a required BaseComponent.
 * build checks the component and creates the implementation. onboardingPersistedValue asks the
 * module for a PersistedValue<Boolean> built from the base component's shared preferences and user
 * auth repository. viewModel wraps that value in a DefaultOnboardingViewModel. Nothing is cached,
 * so each call produces new objects.
 */
package com.dormeria.feature.onboarding;

import com.dormeria.BaseComponent;
import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Preconditions;

public final class DaggerOnboardingComponent {
  private DaggerOnboardingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OnboardingPersistedValueModule onboardingPersistedValueModule;

    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder onboardingPersistedValueModule(
        OnboardingPersistedValueModule onboardingPersistedValueModule) {
      this.onboardingPersistedValueModule = Preconditions.checkNotNull(onboardingPersistedValueModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public OnboardingComponent build() {
      // A module that was never supplied is replaced by a fresh default instance, so build
      // succeeds without it.
      if (onboardingPersistedValueModule == null) {
        this.onboardingPersistedValueModule = new OnboardingPersistedValueModule();
      }
      // BaseComponent has no default, so a builder that never received one fails here.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new OnboardingComponentImpl(onboardingPersistedValueModule, baseComponent);
    }
  }

  private static final class OnboardingComponentImpl implements OnboardingComponent {
    private final OnboardingPersistedValueModule onboardingPersistedValueModule;

    private final BaseComponent baseComponent;

    private final OnboardingComponentImpl onboardingComponentImpl = this;

    private OnboardingComponentImpl(
        OnboardingPersistedValueModule onboardingPersistedValueModuleParam,
        BaseComponent baseComponentParam) {
      this.onboardingPersistedValueModule = onboardingPersistedValueModuleParam;
      this.baseComponent = baseComponentParam;
    }

    private DefaultOnboardingViewModel defaultOnboardingViewModel() {
      // This calls onboardingPersistedValue again, so the view model gets its own PersistedValue
      // rather than one shared with other callers of that method.
      return new DefaultOnboardingViewModel(onboardingPersistedValue());
    }

    @Override
    public PersistedValue<Boolean> onboardingPersistedValue() {
      // Both base dependencies are null-checked before the module sees them, and a new value is
      // built on every call.
      return OnboardingPersistedValueModule_ProvidesOnboardingPersistedValueFactory.providesOnboardingPersistedValue(onboardingPersistedValueModule, Preconditions.checkNotNullFromComponent(baseComponent.sharedPreferences()), Preconditions.checkNotNullFromComponent(baseComponent.userAuthRepository()));
    }

    @Override
    public OnboardingViewModel viewModel() {
      return defaultOnboardingViewModel();
    }
  }
}
