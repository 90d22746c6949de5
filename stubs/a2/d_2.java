// Stand-in for the PDF viewer's on-load listener (the real viewer can't be had here).
package a2;

public interface d_2 {
    void a(int nbPages);
}
