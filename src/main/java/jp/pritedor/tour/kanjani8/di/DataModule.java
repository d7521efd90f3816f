/*
 * Provides the two app-wide singletons, both built from the Context given at construction: a
 * Retrofit ApiInterface whose OkHttp client adds configured headers to every request, and the Orma
 * database.
 */
package jp.pritedor.tour.kanjani8.di;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import jp.pritedor.tour.kanjani8.data.entity.OrmaDatabase;
import jp.pritedor.tour.kanjani8.definition.ApiInterface;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.util.BundleReader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public final class DataModule {
    private final Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    /**
     * Every call carries the extras of res/xml/api_header (root tag "headers") as HTTP headers.
     */
    @Provides
    @Singleton
    public final ApiInterface provideApiInterface() {
        // Read once per provision and reused by the interceptor for every request; a null Bundle
        // simply means no extra headers are added.
        Bundle headers = BundleReader.readBundleExtras(context.getResources(), "headers");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (headers != null) {
                for (String name : headers.keySet()) {
                    // header replaces any value of the same name already on the request, so the
                    // configured value wins.
                    request.header(name, headers.getString(name));
                }
            }
            return chain.proceed(request.build());
        }).build();
        // Retrofit requires the base URL to end in "/", which baseUrl does; the scalars converter
        // keeps request and response bodies as plain Strings.
        return new Retrofit.Builder().baseUrl(ResourceStrings.baseUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create()).build()
                .create(ApiInterface.class);
    }

    @Provides
    @Singleton
    public final OrmaDatabase provideOrmaDatabase() {
        return OrmaDatabase.builder(context).build();
    }
}
