// Stand-in for the ad controller's ad kinds (the ad service can't be had here).
package n1;

public enum b_2 {
    m,
    o
}
