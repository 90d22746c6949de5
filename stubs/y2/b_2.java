// Stand-in for the ad SDK's native ad options (the ad service can't be had here).
package y2;

public class b_2 {

    public static class a_2 {
        /** The video options. */
        public a_2 h(h2.w_2 videoOptions) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
