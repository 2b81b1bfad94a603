/*
 * Three extraction modes, each tied to an int code 0, 1 or 2 in declaration order.
 */
package app.ui.extract;

public enum ExtractMode {
    AUDIO_ONLY(0), VIDEO_ONLY(1), MEDIA_TRIM(2);
    public int value;


    private ExtractMode(int value) {

        this.value = value;
    }

}
