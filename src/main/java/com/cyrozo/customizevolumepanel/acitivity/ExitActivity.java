/*
 * Shows the exit layout and wires two buttons: yes calls finishAffinity, which closes this
 * activity and those below it in the task that share its affinity, while no closes only this one.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrozo.customizevolumepanel.R;

/**
 * Asks whether to leave: yes closes the app, no returns to the screen underneath.
 */
public class ExitActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
