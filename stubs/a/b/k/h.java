package a.b.k;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class: the platform's Activity does its work.
 */
public class h extends Activity {
}
