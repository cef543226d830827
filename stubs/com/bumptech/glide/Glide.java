// Stand-in for Glide: loads a drawable id, a file:///android_asset/ image or a web image into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Glide {
    private static final String ASSET = "file:///android_asset/";

    private final Context context;
    private Object model;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide asDrawable() {
        return this;
    }

    public Glide load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        // Resource ids and assets are set at once on the calling thread and nothing is cached; the
        // library loads in the background and caches results.
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        String path = String.valueOf(model);
        if (path.startsWith(ASSET)) {
            try (InputStream in = context.getAssets().open(path.substring(ASSET.length()))) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException ignored) {
            }
            return;
        }
        // A web image is fetched off the main thread and set on it.
        new Thread(() -> {
            try (InputStream in = new URL(path).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (IOException ignored) {
            }
        }).start();
    }
}
