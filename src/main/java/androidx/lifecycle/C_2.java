package androidx.lifecycle;

public interface C_2 extends LifecycleOwner {
}
