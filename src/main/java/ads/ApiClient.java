package ads;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import q8.z_2;

/**
 * The config server client, on the api_base_url string resource.
 */
public class ApiClient {
    public static z_2 client;

    public static z_2 getClient() {
        if (client == null) {
            client = new z_2.a_2().a(VolumeApplication.instance.getString(R.string.api_base_url)).b();
        }
        return client;
    }
}
