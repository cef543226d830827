// Stand-in for a colour picker dialog (t8.a_2): hue, saturation and value bars with a preview, OK and Cancel.
package t8;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class a_2 {
    public final AlertDialog a;
    final float[] hsv = new float[3];

    public interface h_2 {
        void a(a_2 picker, int color);

        void b(a_2 picker);
    }

    public a_2(Context context, int color, boolean alpha, h_2 listener) {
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
        a = new AlertDialog.Builder(context)
                .setView(box)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.a(this, Color.HSVToColor(hsv)))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.b(this))
                .setOnCancelListener(d -> listener.b(this))
                .create();
    }
}
