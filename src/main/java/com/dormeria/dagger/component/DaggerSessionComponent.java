/*
 * Builds a SessionComponent around one BootstrapModule and exposes four things through it: the
 * bootstrap data, the provider, the product list and the client info. The Builder must receive the
 * module before build(). SessionComponentImpl then holds that module and answers each accessor by
 * calling the static method of the matching BootstrapModule factory. The component caches nothing,
 * so every accessor call goes back to the module.
 */
package com.dormeria.dagger.component;

import com.dormeria.api.models.ApiBootstrap;
import com.dormeria.api.models.ApiClientInfo;
import com.dormeria.api.models.ApiProduct;
import com.dormeria.api.models.ApiProvider;
import com.dormeria.lib.bootstrap.BootstrapModule;
import com.dormeria.lib.bootstrap.BootstrapModule_ProvideBootstrap$lib_bootstrap_releaseFactory;
import com.dormeria.lib.bootstrap.BootstrapModule_ProvideClientInfo$lib_bootstrap_releaseFactory;
import com.dormeria.lib.bootstrap.BootstrapModule_ProvideProducts$lib_bootstrap_releaseFactory;
import com.dormeria.lib.bootstrap.BootstrapModule_ProvideProvider$lib_bootstrap_releaseFactory;

import dagger.internal.Preconditions;

import java.util.List;

public final class DaggerSessionComponent {
  private DaggerSessionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BootstrapModule bootstrapModule;

    private Builder() {
    }

    public Builder bootstrapModule(BootstrapModule bootstrapModule) {
      // Passing null fails at once with a NullPointerException, rather than later at build time.
      this.bootstrapModule = Preconditions.checkNotNull(bootstrapModule);
      return this;
    }

    public SessionComponent build() {
      // Throws IllegalStateException if bootstrapModule(...) was never called, so a component
      // cannot exist without its module.
      Preconditions.checkBuilderRequirement(bootstrapModule, BootstrapModule.class);
      return new SessionComponentImpl(bootstrapModule);
    }
  }

  private static final class SessionComponentImpl implements SessionComponent {
    private final SessionComponentImpl sessionComponentImpl = this;

    private final BootstrapModule bootstrapModule;

    private SessionComponentImpl(BootstrapModule bootstrapModuleParam) {
      this.bootstrapModule = bootstrapModuleParam;
    }

    @Override
    public ApiBootstrap bootstrap() {
      // Each call reaches the module again, and repeated calls return whatever the module returns
      // at that moment.
      return BootstrapModule_ProvideBootstrap$lib_bootstrap_releaseFactory.provideBootstrap$lib_bootstrap_release(bootstrapModule);
    }

    @Override
    public ApiProvider provider() {
      return BootstrapModule_ProvideProvider$lib_bootstrap_releaseFactory.provideProvider$lib_bootstrap_release(bootstrapModule);
    }

    @Override
    public List<ApiProduct> products() {
      return BootstrapModule_ProvideProducts$lib_bootstrap_releaseFactory.provideProducts$lib_bootstrap_release(bootstrapModule);
    }

    @Override
    public ApiClientInfo clientInfo() {
      return BootstrapModule_ProvideClientInfo$lib_bootstrap_releaseFactory.provideClientInfo$lib_bootstrap_release(bootstrapModule);
    }
  }
}
