package com.beltenor.starcore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Component for ApiClientComponent with NetModule. Retrofit is @Singleton, so each component
 * builds it once, on the first exposeRetrofit(); every create() gives a new component and so a
 * new Retrofit, built with the base URL of that moment.
 */
public final class DaggerApiClientComponent implements ApiClientComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerApiClientComponent(NetModule netModuleParam) {

    initialize(netModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), with a new NetModule.
   */
  public static ApiClientComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetModule netModuleParam) {
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam));
  }

  @Override
  public Retrofit exposeRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private NetModule netModule;

    private Builder() {
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * A module that was never set is created here with its no-argument constructor.
     */
    public ApiClientComponent build() {
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerApiClientComponent(netModule);
    }
  }

  /**
   * Factory for NetModule.provideRetrofit(). Each get() calls the module again; the DoubleCheck
   * around it keeps the first result.
   */
  private static final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final NetModule module;

    private NetModule_ProvideRetrofitFactory(NetModule module) {
      this.module = module;
    }

    @Override
    public Retrofit get() {
      return provideRetrofit(module);
    }

    static NetModule_ProvideRetrofitFactory create(NetModule module) {
      return new NetModule_ProvideRetrofitFactory(module);
    }

    static Retrofit provideRetrofit(NetModule instance) {
      return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
