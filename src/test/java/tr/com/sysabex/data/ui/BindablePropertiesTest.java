/*
 * Registers a recording callback on each view object, then calls its setters. Each change should
 * add the field id it notifies, in call order, and setting a value equal to the current one should
 * add nothing. Plain JUnit with no Android runner: only data-binding observables are involved.
 */
package tr.com.sysabex.data.ui;

import static org.junit.Assert.assertEquals;

import androidx.databinding.Observable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The bindable properties the download progress screen shows, kept by the code's delegates. */
public class BindablePropertiesTest {

    /**
     * Returns the live list that the callback appends to, so setter calls made later show up in
     * it.
     */
    private static List<Integer> changesOf(Observable vo) {
        List<Integer> changed = new ArrayList<>();
        vo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        return changed;
    }

    @Test
    public void downloadCountsNotifyTheirBindings() {
        DownloadingViewVo vo = new DownloadingViewVo();
        List<Integer> changed = changesOf(vo);
        // Before any setter runs, the text is built from two zero counts.
        assertEquals("0/0", vo.getDownloadCountText());

        vo.setTotalFilesCount(10);
        vo.setDownloadedFilesCount(3);

        assertEquals("3/10", vo.getDownloadCountText());
        // Only the two count setters notify, in the order they were called; the derived text has
        // no notification of its own.
        assertEquals(List.of(177, 43), changed);
    }

    @Test
    public void intermediateProgressAndExpandedNotifyUnderTheirOwnIds() {
        DownloadingViewVo vo = new DownloadingViewVo();
        List<Integer> changed = changesOf(vo);

        vo.setIntermediateProgress(true);
        vo.setExpanded(false);

        assertEquals(List.of(80, 55), changed);
    }

    @Test
    public void settingTheSameValueNotifiesNothing() {
        DownloadingViewVo vo = new DownloadingViewVo();
        List<Integer> changed = changesOf(vo);

        // false and 0 equal the starting values and the second 40 repeats the first, so only the
        // change to 40 notifies.
        vo.setErrorState(false);
        vo.setProgress(0);
        vo.setProgress(40);
        vo.setProgress(40);

        assertEquals(40, vo.getProgress());
        assertEquals(List.of(133), changed);
    }

    @Test
    public void kotlinViewObjectsUseTheSameDelegates() {
        ItemTabVo tab = new ItemTabVo("Files", null, 1);
        List<Integer> changed = changesOf(tab);

        tab.setTitle("Shared");

        assertEquals("Shared", tab.getTitle());
        assertEquals(List.of(173), changed);
    }
}
