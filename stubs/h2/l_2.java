// Stand-in for the ad SDK's load error (the ad service can't be had here).
package h2;

public class l_2 {
    private final String message;

    public l_2(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String c() {
        return message;
    }
}
