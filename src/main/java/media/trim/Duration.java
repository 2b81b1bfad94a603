/*
 * Media length in milliseconds, held as a double once built from the long.
 */
package media.trim;

public class Duration {

    public double durationMs;

    public Duration(long durationMs){
        this.durationMs = durationMs;
    }
}
