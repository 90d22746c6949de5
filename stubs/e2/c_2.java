// Stand-in for the PDF viewer's fit policy (the real viewer can't be had here).
package e2;

public enum c_2 {
    BOTH
}
