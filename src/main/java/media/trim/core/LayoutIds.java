package media.trim.core;

import com.talvora.audioextractor.R;

/**
 * The layout that MediaTrimView inflates into itself.
 */
public final class LayoutIds {
    public static final int mediatrim = R.layout.mediatrim;
}
