/*
 * Builds the tracking primer screen's view model from a single BaseComponent, which the builder
 * requires before build(). viewModel() makes a DefaultTrackingPrimerViewModel around a
 * DefaultTrackingPrimerActions, and that actions object gets its dependencies from the base
 * component's iokiService() and userProfileRepository(). Nothing is cached, so each viewModel()
 * call creates a new view model and a new actions object.
 */
package com.dormeria.lib.tracking.primer;

import com.dormeria.BaseComponent;

import dagger.internal.Preconditions;

public final class DaggerTrackingPrimerViewModelComponent {
  private DaggerTrackingPrimerViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public TrackingPrimerViewModelComponent build() {
      // Throws IllegalStateException if baseComponent(...) was never called, because the field
      // starts as null.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new TrackingPrimerViewModelComponentImpl(baseComponent);
    }
  }

  private static final class TrackingPrimerViewModelComponentImpl implements TrackingPrimerViewModelComponent {
    private final BaseComponent baseComponent;

    private final TrackingPrimerViewModelComponentImpl trackingPrimerViewModelComponentImpl = this;

    private TrackingPrimerViewModelComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
    }

    private DefaultTrackingPrimerActions defaultTrackingPrimerActions() {
      // The base component is asked again on every call. A null from either accessor throws
      // NullPointerException at the moment the view model is requested, not when the component is
      // built.
      return new DefaultTrackingPrimerActions(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), Preconditions.checkNotNullFromComponent(baseComponent.userProfileRepository()));
    }

    private DefaultTrackingPrimerViewModel defaultTrackingPrimerViewModel() {
      return new DefaultTrackingPrimerViewModel(defaultTrackingPrimerActions());
    }

    @Override
    public TrackingPrimerViewModel viewModel() {
      return defaultTrackingPrimerViewModel();
    }
  }
}
