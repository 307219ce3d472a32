// Stand-in for CameraX's androidx.camera.core.impl.Config.
package androidx.camera.core.impl;

public interface Config {
    enum OptionPriority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }

    interface OptionMatcher {
        /** Returns false to stop the search. */
        boolean onOptionMatched(Option<?> option);
    }

    final class Option<T> {
        private final String id;

        private Option(String id) {
            this.id = id;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id);
        }

        public String getId() {
            return id;
        }
    }

    /** Calls the matcher, in id order, for each option whose id starts with the prefix. */
    void findOptions(String idPrefix, OptionMatcher matcher);

    OptionPriority getOptionPriority(Option<?> option);

    <T> T retrieveOption(Option<T> option);
}
