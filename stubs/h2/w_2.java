// Stand-in for the ad SDK's video options (the ad service can't be had here).
package h2;

public class w_2 {

    public static class a_2 {
        /** Whether videos start muted. */
        public a_2 b(boolean startMuted) {
            return this;
        }

        public w_2 a() {
            return new w_2();
        }
    }
}
