/*
 * Shows a dialog with a seek bar for the panel's transparency, starting from the stored
 * tranc_color value, 100 by default. OK saves the bar's progress and sets the preview view's alpha
 * from it; Cancel closes without saving.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class TransparencyDialogListener implements View.OnClickListener {
    public final SettingActivity activity;

    public TransparencyDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView((LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_trancperncy_value, null));
        // Not cancellable, so back presses and outside taps do nothing; only the two buttons close
        // it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        final ImageView cancel = dialog.findViewById(R.id.cancel);
        final ImageView ok = dialog.findViewById(R.id.ok);
        final SeekBar seekBar = dialog.findViewById(R.id.tranc_seekbar);
        seekBar.setProgress(SliderPrefs.prefs.getInt("tranc_color", 100));
        cancel.setOnClickListener(v1 -> dialog.dismiss());
        ok.setOnClickListener(v12 -> {
            dialog.dismiss();
            SliderPrefs.editor.putInt("tranc_color", seekBar.getProgress());
            SliderPrefs.editor.commit();
            // Example: progress 40 gives alpha 40 / 100 = 0.4; the value is read back from the
            // preferences after commit.
            activity.transparencyBgColorView.setAlpha(((float) SliderPrefs.prefs.getInt("tranc_color", 100)) / 100.0f);
        });
    }
}
