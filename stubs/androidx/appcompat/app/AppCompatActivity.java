// Stand-in for androidx.appcompat AppCompatActivity: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
