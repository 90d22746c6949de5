// Stand-in for the ad SDK's show error (the ad service can't be had here).
package h2;

public class b_2 {
}
