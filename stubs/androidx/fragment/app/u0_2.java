// Stand-in for the holder of the platform fragment transition implementation.
package androidx.fragment.app;

public class u0_2 {
    public static final z0_2 a = new z0_2();
}
