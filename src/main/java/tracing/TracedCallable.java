package tracing;

import components.ComponentContainer;

/** Creates an object from the components of a container. */
public interface TracedCallable {
    Object create(ComponentContainer componentContainer);
}
