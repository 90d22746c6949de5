// Stand-in for the ad SDK's full-screen callbacks (the ad service can't be had here).
package h2;

public abstract class k_2 {

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(b_2 error) {
    }

    /** The ad was shown. */
    public void e() {
    }
}
