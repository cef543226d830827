// Stand-in for the AmbilWarna colour picker dialog: hue, saturation and value bars with a preview, OK and Cancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {
    final AlertDialog dialog;
    final float[] hsv = new float[3];

    public interface OnAmbilWarnaListener {
        void onOk(AmbilWarnaDialog picker, int color);

        void onCancel(AmbilWarnaDialog picker);
    }

    /**
     * The alpha argument is ignored here and the colour handed to onOk is always opaque, unlike
     * AmbilWarna, which adds an alpha bar and keeps the alpha when alpha is true.
     */
    public AmbilWarnaDialog(Context context, int color, boolean alpha, OnAmbilWarnaListener listener) {
        Color.colorToHSV(color, hsv);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        View preview = new View(context);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        box.addView(preview, -1, 120);
        for (int i = 0; i < 3; i++) {
            final int k = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(k == 0 ? 360 : 100);
            bar.setProgress((int) (k == 0 ? hsv[0] : hsv[k] * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[k] = k == 0 ? progress : progress / 100f;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            box.addView(bar);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(box)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onOk(this, Color.HSVToColor(hsv)))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
