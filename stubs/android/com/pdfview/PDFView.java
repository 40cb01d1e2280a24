// Stand-in for the PDF view library (com.pdfview), which is not served: renders every page with PdfRenderer into a scrolling column of images;
// where nothing can be rendered (a broken file, or a platform without a working PdfRenderer, e.g. Robolectric) it shows a text saying so.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private File file;
    private String message;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public PDFView fromFile(String path) {
        return fromFile(new File(path));
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    /** The file given to fromFile (the one shown). */
    public File getFile() {
        return file;
    }

    /** The text shown instead of the pages, or null when the pages are shown. */
    public String getMessage() {
        return message;
    }

    /** Number of pages currently shown. */
    public int getPageCount() {
        return message == null ? pages.getChildCount() : 0;
    }

    /** Renders the file set by fromFile, one bitmap per page as wide as the view. */
    public void show() {
        pages.removeAllViews();
        message = null;
        if (file == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int gap = Math.round(4 * getResources().getDisplayMetrics().density);
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = gap;
                    pages.addView(image, params);
                }
            }
            if (pages.getChildCount() == 0) {
                showMessage("Cannot show " + file.getName() + ": no page could be rendered on this device.");
            }
        } catch (LinkageError e) {
            // The platform has no working PDF renderer (e.g. Robolectric).
            showMessage("Cannot show " + file.getName() + ": PDF pages cannot be rendered on this device (" + e + ").");
        } catch (Exception e) {
            // A missing or broken file shows the reason instead.
            showMessage("Cannot show " + file.getName() + ": " + e.getMessage());
        }
    }

    private void showMessage(String text) {
        pages.removeAllViews();
        message = text;
        TextView view = new TextView(getContext());
        view.setText(text);
        pages.addView(view);
    }
}
