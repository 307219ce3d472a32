// Stand-in for the fragment library's SpecialEffectsController: an operation on a fragment that
// keeps the effects completed on it.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public class SpecialEffectsController {
    public static class Operation {
        public final Fragment fragment;
        public final Set<Object> completedEffects = new HashSet<>();

        public Operation(Fragment fragment) {
            this.fragment = fragment;
        }

        public void completeEffect(Object effect) {
            completedEffects.add(effect);
        }
    }
}
