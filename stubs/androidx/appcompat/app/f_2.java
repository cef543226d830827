// Stand-in for androidx.appcompat AlertDialog (f_2) and its Builder (f_2.a_2): a dialog showing one view.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class f_2 extends Dialog {

    public f_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final P a;

        public a_2(Context context) {
            a = new P(context);
        }

        public f_2 a() {
            f_2 dialog = new f_2(a.c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(a.i);
            return dialog;
        }
    }

    // The builder's parameters: the content view is i.
    public static class P {
        final Context c;
        public View i;

        P(Context c) {
            this.c = c;
        }
    }
}
