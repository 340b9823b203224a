/*
 * Ties listener b to lifecycle callbacks: onStart passes it to uQ0.a(context).d, onStop passes it
 * to .e, and onDestroy does nothing.
 */
package unnamed;

import android.content.Context;

final class DefaultConnectivityMonitor implements Tn {
    private final Context a;
    final Tn.a b;

    DefaultConnectivityMonitor(Context context, Tn.a listener) {
        // Stores the application context, so the monitor keeps no reference to the context it was
        // given.
        this.a = context.getApplicationContext();
        this.b = listener;
    }

    private void f() {
        uQ0.a(this.a).d(this.b);
    }

    private void j() {
        uQ0.a(this.a).e(this.b);
    }

    @Override
    public void onStart() {
        this.f();
    }

    @Override
    public void onStop() {
        this.j();
    }

    @Override
    public void onDestroy() {
    }
}
