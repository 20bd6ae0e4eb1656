/*
 * Stand-in for the text animation library's listener, kept under its renamed name.
 */
package b.a.a;

public interface b_2 {

    /** the animation starts */
    void a();

    /** the animation ends */
    void b();
}
