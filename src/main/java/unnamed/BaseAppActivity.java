package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** An activity whose presenters an MvpDelegate binds, keeps across recreation and ends with it. */
public abstract class BaseAppActivity extends AppCompatActivity {
    private MvpDelegate mvpDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mvpDelegate = new MvpDelegate(this);
        // Bound before the subclass's onCreate body runs, so its presenter fields are set there.
        mvpDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /** The view with that id, unannotated so Kotlin screens take it as present (their content views are). */
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /** Runs the action once the window is set up, after the creation in progress has finished. */
    protected void runWhenReady(Runnable action) {
        getWindow().getDecorView().post(action);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mvpDelegate.onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvpDelegate.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvpDelegate.onSaveInstanceState(outState);
        mvpDelegate.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mvpDelegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvpDelegate.onPause();
        if (isFinishing()) {
            mvpDelegate.onDestroy();
        }
    }
}
