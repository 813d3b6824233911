/*
 * Builds the marketing primer component. A Builder takes a required MarketingComponent, and
 * build() checks that it was supplied before wrapping it in the private implementation. Each
 * viewModel() call then asks that MarketingComponent for its setMarketingForUserAction() value and
 * constructs a fresh DefaultMarketingPrimerViewModel from it.
 */
package com.dormeria.marketing.primer;

import com.dormeria.marketing.MarketingComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMarketingPrimerViewModelComponent {
  private DaggerMarketingPrimerViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MarketingComponent marketingComponent;

    private Builder() {
    }

    public Builder marketingComponent(MarketingComponent marketingComponent) {
      // A null argument fails here with a NullPointerException instead of surfacing later in
      // build().
      this.marketingComponent = Preconditions.checkNotNull(marketingComponent);
      return this;
    }

    public MarketingPrimerViewModelComponent build() {
      // Throws IllegalStateException if marketingComponent() was never called, so build() cannot
      // return a component without its parent.
      Preconditions.checkBuilderRequirement(marketingComponent, MarketingComponent.class);
      return new MarketingPrimerViewModelComponentImpl(marketingComponent);
    }
  }

  private static final class MarketingPrimerViewModelComponentImpl implements MarketingPrimerViewModelComponent {
    private final MarketingComponent marketingComponent;

    private final MarketingPrimerViewModelComponentImpl marketingPrimerViewModelComponentImpl = this;

    private MarketingPrimerViewModelComponentImpl(MarketingComponent marketingComponentParam) {
      this.marketingComponent = marketingComponentParam;
    }

    @Override
    public MarketingPrimerViewModel viewModel() {
      return defaultMarketingPrimerViewModel();
    }

    private DefaultMarketingPrimerViewModel defaultMarketingPrimerViewModel() {
      // Nothing is cached, so every call re-reads the dependency, and a null from it fails with
      // NullPointerException.
      return new DefaultMarketingPrimerViewModel(Preconditions.checkNotNullFromComponent(marketingComponent.setMarketingForUserAction()));
    }
  }
}
