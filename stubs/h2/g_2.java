// Stand-in for the ad SDK's request of interstitial and native loads (the ad service can't be had here).
package h2;

public class g_2 {

    public static class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}
