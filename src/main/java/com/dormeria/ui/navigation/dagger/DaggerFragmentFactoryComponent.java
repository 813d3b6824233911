/*
 * Builds a component with no inputs whose fragmentFactory() returns a NavigationFragmentFactory.
 * Since the builder takes nothing, create() is simply shorthand for builder().build().
 */
package com.dormeria.ui.navigation.dagger;

import com.dormeria.lib.navigator.destination.FragmentFactory;
import com.dormeria.ui.navigation.destination.NavigationFragmentFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFragmentFactoryComponent {
  private DaggerFragmentFactoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static FragmentFactoryComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public FragmentFactoryComponent build() {
      return new FragmentFactoryComponentImpl();
    }
  }

  private static final class FragmentFactoryComponentImpl implements FragmentFactoryComponent {
    private final FragmentFactoryComponentImpl fragmentFactoryComponentImpl = this;

    private FragmentFactoryComponentImpl() {
    }

    @Override
    public FragmentFactory fragmentFactory() {
      // Returns a new NavigationFragmentFactory on each call, so callers that need one shared
      // factory must keep the first result.
      return new NavigationFragmentFactory();
    }
  }
}
