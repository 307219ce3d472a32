// Stand-in for a fragment back-stack record: n names shared elements, o is set while popping.
package androidx.fragment.app;

import collection.PendingMap;

public class o_2 {
    public final PendingMap n = new PendingMap();
    public boolean o;
}
