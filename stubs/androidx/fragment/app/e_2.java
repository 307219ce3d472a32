// Stand-in for a fragment special-effects operation; c.a.c(op) completes it.
package androidx.fragment.app;

public class e_2 {
    public final Effect c = new Effect();
    public boolean completed;

    public static class Effect {
        public final Controller a = new Controller();
    }

    public static class Controller {
        public void c(e_2 operation) {
            operation.completed = true;
        }
    }
}
