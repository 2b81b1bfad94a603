package b.b.b.a.a.u;

/**
 * Plain stand-in for the ad SDK's listener told when initialisation completes.
 */
public interface c {
}
