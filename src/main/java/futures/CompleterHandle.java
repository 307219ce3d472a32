package futures;

/** Same handle as concurrent.CompleterHandle, under the name Completer takes. */
public class CompleterHandle extends concurrent.CompleterHandle {
    public CompleterHandle(Resolver future) {
        super(future);
    }
}
