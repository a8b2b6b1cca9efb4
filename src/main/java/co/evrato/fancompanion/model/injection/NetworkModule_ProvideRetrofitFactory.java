/*
 * Supplies a Retrofit instance by first getting an OkHttpClient from clientProvider and then
 * handing it to NetworkModule.provideRetrofit. The client is resolved on each get call, so the
 * Retrofit uses whatever client that provider yields at that moment.
 */
package co.evrato.fancompanion.model.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule module;
  public final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the module runs, so a failing client provider stops the call
    // there.
    return provideRetrofit(module, clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient clientParam) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofit(clientParam), "Cannot return null from a non-@Nullable @Provides method");
  }
}
