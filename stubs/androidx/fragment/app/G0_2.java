// Stand-in for a fragment transition entry that holds its fragment.
package androidx.fragment.app;

public class G0_2 {
    public final Fragment c;

    public G0_2(Fragment c) {
        this.c = c;
    }
}
