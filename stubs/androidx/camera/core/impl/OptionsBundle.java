// Stand-in for CameraX's androidx.camera.core.impl.OptionsBundle: options kept by id.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.TreeMap;

public class OptionsBundle implements Config {
    /** id to {option, priority, value}. */
    protected final TreeMap<String, Object[]> options = new TreeMap<>();

    /** A copy of every option of the config as it is now. */
    public static OptionsBundle from(Config config) {
        OptionsBundle bundle = new OptionsBundle();
        config.findOptions("", option -> {
            // Copies one priority per option; CameraX's bundle keeps a value for every priority an
            // option holds.
            bundle.options.put(option.getId(), new Object[]{option, config.getOptionPriority(option), config.retrieveOption(option)});
            return true;
        });
        return bundle;
    }

    @Override
    public void findOptions(String idPrefix, OptionMatcher matcher) {
        for (Object[] entry : new ArrayList<>(options.tailMap(idPrefix).values())) {
            Option<?> option = (Option<?>) entry[0];
            if (!option.getId().startsWith(idPrefix) || !matcher.onOptionMatched(option)) {
                return;
            }
        }
    }

    @Override
    public OptionPriority getOptionPriority(Option<?> option) {
        return (OptionPriority) entry(option)[1];
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Option<T> option) {
        return (T) entry(option)[2];
    }

    private Object[] entry(Option<?> option) {
        Object[] entry = options.get(option.getId());
        if (entry == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.getId());
        }
        return entry;
    }
}
