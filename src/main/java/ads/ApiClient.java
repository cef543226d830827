/*
 * Builds one Retrofit client on first use and caches it in the static client field, so every
 * caller shares the same base URL, Gson JSON conversion and callback executor.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The config server client, on the api_base_url string resource. Answers arrive on the main
 * thread.
 */
public class ApiClient {
    public static Retrofit client;

    public static Retrofit getClient() {
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(VolumeApplication.instance.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return client;
    }
}
