// Stand-in for the ad SDK's interstitial load callback (the ad service can't be had here).
package u2;

public abstract class b_2 {

    /** The load failed. */
    public void a(h2.l_2 error) {
    }

    /** The ad was loaded. */
    public void b(Object ad) {
    }
}
