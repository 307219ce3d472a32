// Stand-in for androidx.fragment.app.Fragment (the fragment library is not served here).
package androidx.fragment.app;

public class Fragment {
    public Object enterTransitionCallback;

    public Object getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
