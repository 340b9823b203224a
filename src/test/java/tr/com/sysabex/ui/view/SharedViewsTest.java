/*
 * Renders two custom views inside a Robolectric activity and checks how they measure and what text
 * they show. A square image view measured with an exact 120 px width and an exact 40 px height
 * must report 120 for both, so its height follows its width and not the spec it was given. A
 * folder path view laid out 2000 px wide and given two breadcrumb items must show both names, the
 * first one before the second.
 */
package tr.com.sysabex.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import tr.com.sysabex.data.ui.BreadcrumbPathItemVo;

/** The shared views render: a square image view and the folder path breadcrumb. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedViewsTest {
    /**
     * A single set-up activity per test instance gives both views their context; the application
     * is the plain platform one.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void squareImageViewTakesItsWidthAsHeight() {
        SquareImageView view = new SquareImageView(activity, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(120, view.getMeasuredHeight());
    }

    @Test
    public void folderPathShowsEveryFolderWhenItFits() {
        FolderPathTextView view = new FolderPathTextView(activity, null);
        // The wide layout is set before the items, so there is room for both names.
        view.layout(0, 0, 2000, 100);
        // BreadcrumbPathItemVo is used here as a functional interface, so each lambda gives the
        // string the test then looks for in the view's text.
        BreadcrumbPathItemVo docs = () -> "Docs";
        BreadcrumbPathItemVo photos = () -> "Photos";
        view.setPathItems(Arrays.asList(docs, photos));
        String text = view.getText().toString();
        assertTrue(text, text.contains("Docs") && text.indexOf("Photos") > text.indexOf("Docs"));
    }
}
