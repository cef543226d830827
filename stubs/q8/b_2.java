// Stand-in for Retrofit's Call (q8.b_2): one form POST, run off the main thread and answered on the main looper.
package q8;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class b_2<T> {
    final String url;
    final String form;
    final boolean formEncoded;
    final Type type;

    b_2(String url, String form, boolean formEncoded, Type type) {
        this.url = url;
        this.form = form;
        this.formEncoded = formEncoded;
        this.type = type;
    }

    public void s(d_2<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (formEncoded) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                T body = null;
                if (code >= 200 && code < 300) {
                    try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        body = new Gson().fromJson(in, type);
                    }
                }
                y_2<T> response = new y_2<>(code, body);
                main.post(() -> callback.b(this, response));
            } catch (Exception e) {
                main.post(() -> callback.a(this, e));
            }
        }).start();
    }
}
