package b.b.b.a.a;

/**
 * Plain stand-in for the ad SDK's ad request, built from its builder a_2.
 */
public class d {
    public d(a_2 builder, Object extra) {
    }

    public static class a_2 {
    }
}
