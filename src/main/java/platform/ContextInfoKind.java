package platform;

/** Which value to read: 2 target SDK, 3 min SDK, 4 form factor, otherwise installer. */
public final class ContextInfoKind {
    public final int kind;

    public ContextInfoKind(int kind) {
        this.kind = kind;
    }
}
