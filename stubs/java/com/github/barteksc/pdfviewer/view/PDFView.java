package com.github.barteksc.pdfviewer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.models.PageMatchBounds;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.OnErrorListener;
import unnamed.OnLoadCompleteListener;
import unnamed.OnPageErrorListener;
import unnamed.OnSelectionListener;
import unnamed.PdfScrollHandle2;
import unnamed.PdfStateListener;
import unnamed.ScrollEnabledListener;
import unnamed.SwipeDirection;
import unnamed.TouchInterceptor;

/**
 * Stand-in for the PDFView of the android-pdf-viewer library (the library and its pdfium engine are
 * not served by the registry), with the members the app calls under the short names its code uses.
 * It renders every page of the file with android.graphics.pdf.PdfRenderer at the view's width,
 * stacks them top to bottom with the configured spacing and scrolls them vertically; search uses
 * the renderer's text search where the platform has it (API 35). Text selection is not offered.
 */
public class PDFView extends RelativeLayout {
    private final List<Bitmap> pages = new ArrayList<>();
    private final List<int[]> matches = new ArrayList<>();
    private final Paint highlightPaint = new Paint();
    private Configurator configurator;
    private File file;
    private int pageCount;
    private int spacingPx;
    private float scrollHandleMarginTopPx;
    private float offsetY;
    private float lastTouchY;
    private int currentMatch = -1;
    private boolean fullscreen;
    private PdfScrollHandle2 scrollHandle;
    private OnSelectionListener selectionListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        highlightPaint.setColor(Color.argb(102, 255, 193, 7));
    }

    /** Starts the configuration of a load from a file. */
    public Configurator v(File file) {
        return new Configurator(file);
    }

    /** Releases the document and its rendered pages. */
    public void r() {
        for (Bitmap page : pages) {
            page.recycle();
        }
        pages.clear();
        matches.clear();
        pageCount = 0;
        offsetY = 0f;
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
            // The handle attaches itself again on the next load.
            if (scrollHandle instanceof android.view.View) {
                removeView((android.view.View) scrollHandle);
            }
            scrollHandle = null;
        }
        invalidate();
    }

    /** Loads the last configured file again. */
    public void o() {
        if (configurator != null) {
            configurator.c();
        }
    }

    /** Clears the text selection; there is none to clear here. */
    public void p() {
    }

    /** The selected text; selection is not offered, so there is none. */
    public String getSelection() {
        return null;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setOnSelection(OnSelectionListener listener) {
        this.selectionListener = listener;
    }

    /** The page count. */
    public int c0() {
        return pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The page at the top of the view, 0-based. */
    public int d0() {
        float y = 0f;
        for (int i = 0; i < pages.size(); i++) {
            y += pages.get(i).getHeight() + spacingPx;
            if (y > offsetY) {
                return i;
            }
        }
        return Math.max(0, pages.size() - 1);
    }

    /** Searches the document for query and returns the number of matches. */
    public int e0(String query) {
        matches.clear();
        currentMatch = -1;
        if (file == null || query == null || query.isEmpty() || Build.VERSION.SDK_INT < 35) {
            return 0;
        }
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    for (PageMatchBounds bounds : page.searchText(query)) {
                        RectF rect = bounds.getBounds().get(0);
                        matches.add(new int[]{i, (int) rect.top, page.getHeight()});
                    }
                }
            }
        } catch (Exception e) {
            matches.clear();
        }
        return matches.size();
    }

    /** Moves to the next match (direction >= 0) or the previous one. */
    public void K(int direction) {
        if (matches.isEmpty()) {
            return;
        }
        currentMatch = direction >= 0 ? (currentMatch + 1) % matches.size()
                : (currentMatch - 1 + matches.size()) % matches.size();
        int[] match = matches.get(currentMatch);
        float y = 0f;
        for (int i = 0; i < match[0] && i < pages.size(); i++) {
            y += pages.get(i).getHeight() + spacingPx;
        }
        if (match[0] < pages.size() && match[2] > 0) {
            y += (float) match[1] * pages.get(match[0]).getHeight() / match[2];
        }
        scrollToOffset(y);
    }

    /** Clears the search. */
    public void f0() {
        matches.clear();
        currentMatch = -1;
        invalidate();
    }

    /** Pages are laid out vertically. */
    public boolean G() {
        return true;
    }

    /** True when the whole document fits in the view, so there is nothing to scroll. */
    public boolean s() {
        return documentHeight() <= getHeight();
    }

    /** The scroll position as a fraction of the scrollable height, 0 to 1. */
    public float getPositionOffset() {
        float range = documentHeight() - getHeight();
        return range <= 0 ? 0f : offsetY / range;
    }

    /** Stops a fling; scrolling here follows the finger only. */
    public void k0() {
    }

    /** Scrolls to a fraction of the scrollable height. */
    public void g0(float positionOffset, boolean moveHandle) {
        scrollToOffset(positionOffset * Math.max(0f, documentHeight() - getHeight()));
    }

    public float getScrollHandleMarginTopPx() {
        return scrollHandleMarginTopPx;
    }

    private float documentHeight() {
        float height = 0f;
        for (Bitmap page : pages) {
            height += page.getHeight() + spacingPx;
        }
        return height;
    }

    private void scrollToOffset(float y) {
        offsetY = Math.max(0f, Math.min(y, Math.max(0f, documentHeight() - getHeight())));
        if (scrollHandle != null) {
            scrollHandle.setScroll(getPositionOffset());
            scrollHandle.updatePageInfo(d0(), 0, pageCount);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && configurator != null && file != null && w > 0) {
            configurator.c();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = -offsetY;
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            canvas.drawBitmap(page, 0f, y, null);
            if (currentMatch >= 0 && matches.get(currentMatch)[0] == i) {
                int[] match = matches.get(currentMatch);
                float top = y + (float) match[1] * page.getHeight() / Math.max(1, match[2]);
                canvas.drawRect(0f, top, page.getWidth(), top + 24f, highlightPaint);
            }
            y += page.getHeight() + spacingPx;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (configurator != null && configurator.touchInterceptor != null
                && event.getAction() == MotionEvent.ACTION_UP
                && configurator.touchInterceptor.intercept(event)) {
            return true;
        }
        if (configurator == null || !configurator.enableSwipe) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollToOffset(offsetY + lastTouchY - event.getY());
                lastTouchY = event.getY();
                return true;
            default:
                return true;
        }
    }

    /** The options of one load; c() runs it. */
    public final class Configurator {
        private final File source;
        private boolean enableSwipe = true;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;
        private TouchInterceptor touchInterceptor;
        private PdfStateListener stateListener;
        private ScrollEnabledListener scrollEnabledListener;
        private PdfScrollHandle2 handle;
        private int spacingDp;
        private int marginTopPx;

        private Configurator(File source) {
            this.source = source;
        }

        /** Swiping (scrolling by touch) on or off. */
        public Configurator a(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Highlight colour of the current search result, a colour resource. */
        public Configurator b(int colorRes) {
            highlightPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
            return this;
        }

        /** Top margin of the scroll handle, in pixels. */
        public Configurator d(int marginTopPx) {
            this.marginTopPx = marginTopPx;
            return this;
        }

        public Configurator e(ScrollEnabledListener listener) {
            this.scrollEnabledListener = listener;
            return this;
        }

        public Configurator f(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        public Configurator g(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator h(OnPageErrorListener listener) {
            this.onPageError = listener;
            return this;
        }

        public Configurator i(TouchInterceptor interceptor) {
            this.touchInterceptor = interceptor;
            return this;
        }

        public Configurator j(PdfStateListener listener) {
            this.stateListener = listener;
            return this;
        }

        /** Pages always fit the width and scroll vertically here. */
        public Configurator k(SwipeDirection direction) {
            return this;
        }

        public Configurator l(PdfScrollHandle2 handle) {
            this.handle = handle;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator m(int spacingDp) {
            this.spacingDp = spacingDp;
            return this;
        }

        /** Opens the file and renders its pages; the listeners hear the outcome. */
        public void c() {
            r();
            configurator = this;
            file = source;
            spacingPx = Math.round(spacingDp * getResources().getDisplayMetrics().density);
            scrollHandleMarginTopPx = marginTopPx;
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, Math.round((float) width * page.getHeight() / Math.max(1, page.getWidth())));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        pages.add(bitmap);
                    } catch (RuntimeException e) {
                        if (onPageError != null) {
                            onPageError.onPageError(i, e);
                        }
                    }
                }
            } catch (Exception e) {
                pageCount = 0;
                if (onError != null) {
                    onError.onError(e);
                }
                return;
            }
            if (handle != null && pageCount > 0) {
                scrollHandle = handle;
                handle.setupLayout(PDFView.this);
            }
            if (scrollEnabledListener != null) {
                scrollEnabledListener.onScrollEnabledChanged(!s());
            }
            if (stateListener != null) {
                stateListener.onStateChanged(pageCount > 0);
            }
            invalidate();
            if (onLoad != null) {
                onLoad.loadComplete(pageCount);
            }
        }
    }
}
