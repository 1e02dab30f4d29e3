/*
 * Lazily builds one Retrofit ApiService on Url.BASE_URL, with Gson bodies and RxJava2 call
 * adapters. It runs over an OkHttp client whose interceptor can reroute each request to another
 * server at runtime.
 */
package com.jaldelor.idrp.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>Retrofit入口：ApiService只创建一次</p>
 */
public class ApiManager {

    private static ApiService sApiService;

    /**
     * synchronized makes concurrent first calls build only one client and service.
     */
    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ServerInterceptor())
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(Url.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    /**
     * 系统属性 idrp.server（如 http://127.0.0.1:8123）设置时，每个请求改发到该地址，路径和参数不变。
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The property is read on every request, so changing it takes effect without
            // rebuilding the client. A value that HttpUrl.parse rejects gives null and leaves the
            // request unchanged.
            String server = System.getProperty("idrp.server");
            HttpUrl target = server == null ? null : HttpUrl.parse(server);
            if (target != null) {
                // Only scheme, host and port are replaced, so a path such as /api/list?p=1 reaches
                // the target unchanged. A target written without a port gets its scheme's default,
                // such as 80 for http.
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
