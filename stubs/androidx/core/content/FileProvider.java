package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for androidx' FileProvider: a(context, authority).a(file) gives the content Uri of the
 * file under that authority.
 */
public class FileProvider {
    public static PathStrategy a(Context context, String authority) {
        return new PathStrategy(authority);
    }

    public static class PathStrategy {
        public final String authority;

        public PathStrategy(String authority) {
            this.authority = authority;
        }

        public Uri a(File file) {
            return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
        }
    }
}
