// Stand-in for the ad SDK's video controller (the ad service can't be had here). The stand-in's
// ads have no video, so the callbacks it keeps are never called.
package h2;

public class v_2 {
    private a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }

        public void b(boolean muted) {
        }

        /** The video paused. */
        public void c() {
        }

        /** The video played. */
        public void d() {
        }

        /** The video started. */
        public void e() {
        }
    }
}
