/*
 * Loads each URL into an item_theme row with Glide and sends taps through themePos, which
 * subclasses override to map rows onto other theme numbers. The static open helper and the nested
 * Holder are shared with ThemeIconAdapter, so both adapters start PreviewActivity the same way,
 * with the theme number in the "pos" extra.
 */
package app.nativead;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.acitivity.PreviewActivity;

import java.util.ArrayList;

/**
 * Theme previews from asset URLs; a tap opens PreviewActivity at the theme of that row.
 */
public class ThemePreviewAdapter extends RecyclerView.Adapter<ThemePreviewAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<String> urls;

    public ThemePreviewAdapter(Activity activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    /**
     * The theme position ("pos" for PreviewActivity) of row index.
     */
    public int themePos(int index) {
        // Identity mapping by default, so row 3 opens theme 3.
        return index;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(activity).load(urls.get(position)).into(holder.image);
        // themePos is called on the object, so a subclass mapping applies without changing this
        // method.
        holder.image.setOnClickListener(v -> open(activity, themePos(position)));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static void open(Activity activity, int pos) {
        activity.startActivity(new Intent(activity, PreviewActivity.class).putExtra("pos", pos));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;
        /**
         * Found in the shared layout but never set here; only ThemeIconAdapter fills it.
         */
        public TextView name;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.itemImage);
            name = view.findViewById(R.id.itemName);
        }
    }
}
