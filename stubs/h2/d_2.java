// Stand-in for the ad SDK's native load failure listener (the ad service can't be had here).
package h2;

public abstract class d_2 {

    /** The load failed. */
    public void e(l_2 error) {
    }
}
