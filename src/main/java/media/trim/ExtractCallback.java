package media.trim;

/**
 * Told by DurationTask whether the media is long enough to trim, and its duration in ms.
 */
public interface ExtractCallback {
    void onExtractResult(boolean status, long durationMs);
}
