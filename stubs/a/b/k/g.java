package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog, on the platform's AlertDialog. Its builder a_2
 * takes the message and the buttons in a_5 and builds the dialog with a().
 */
public class g extends AlertDialog {

    public g(Context context) {
        super(context);
    }

    public static class a_2 {
        public final Params a_5;

        public a_2(Context context) {
            a_5 = new Params(context);
        }

        public g a() {
            g dialog = new g(a_5.a);
            dialog.setMessage(a_5.h);
            if (a_5.i != null) dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.j);
            if (a_5.k != null) dialog.setButton(BUTTON_NEGATIVE, a_5.k, a_5.l);
            return dialog;
        }
    }

    /** a: the context; h: the message; i, j: positive button text and listener; k, l: negative. */
    public static class Params {
        public final Context a;
        public CharSequence h, i, k;
        public DialogInterface.OnClickListener j, l;

        public Params(Context context) {
            a = context;
        }
    }
}
