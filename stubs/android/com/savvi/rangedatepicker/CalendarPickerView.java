// Stand-in for the range date picker (com.savvi.rangedatepicker), which is not served: a scrolling list of month grids where the user taps a date or a date range.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The library's picker is a ListView that recycles its month views. This one builds every month
 * grid up front inside a ScrollView.
 */
public class CalendarPickerView extends ScrollView {
    public enum SelectionMode { SINGLE, RANGE }

    private static final int SELECTED = Color.rgb(63, 81, 181);
    private static final int IN_RANGE = Color.rgb(197, 202, 233);
    private static final int DISABLED = Color.rgb(189, 189, 189);

    private final LinearLayout months;
    /** One cell per day shown, with the day's midnight as tag. */
    private final List<TextView> dayCells = new ArrayList<>();
    private Date minDate;
    private Date maxDate;
    private SelectionMode mode = SelectionMode.SINGLE;
    private Date rangeStart;
    private Date rangeEnd;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only inMode is offered here. The library's initializer also has setters such as
     * withSelectedDate and withSelectedDates.
     */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            clearSelection();
            return this;
        }
    }

    /**
     * Shows the months from minDate's to maxDate's. Days from minDate (inclusive) to maxDate
     * (exclusive) can be picked; month titles are formatted with monthNameFormat.
     */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        // A null minDate or maxDate fails here with a NullPointerException, where the library
        // throws IllegalArgumentException.
        if (!minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate");
        }
        this.minDate = startOfDay(minDate);
        this.maxDate = maxDate;
        rangeStart = null;
        rangeEnd = null;
        months.removeAllViews();
        dayCells.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.setTime(maxDate);
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                || month.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH)) {
            months.addView(buildMonth((Calendar) month.clone(), monthNameFormat));
            month.add(Calendar.MONTH, 1);
        }
        refresh();
        return new FluentInitializer();
    }

    /** Scrolls so that the month containing date is at the top; false if that month is not shown. */
    public boolean scrollToDate(Date date) {
        Calendar wanted = Calendar.getInstance();
        wanted.setTime(date);
        for (int i = 0; i < months.getChildCount(); i++) {
            View monthView = months.getChildAt(i);
            Calendar shown = Calendar.getInstance();
            shown.setTime((Date) monthView.getTag());
            if (shown.get(Calendar.YEAR) == wanted.get(Calendar.YEAR)
                    && shown.get(Calendar.MONTH) == wanted.get(Calendar.MONTH)) {
                post(() -> smoothScrollTo(0, monthView.getTop()));
                return true;
            }
        }
        return false;
    }

    /** The picked day, or every day of the picked range (start and end included). */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (rangeStart == null) {
            return dates;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(rangeStart);
        Date end = rangeEnd != null ? rangeEnd : rangeStart;
        while (!day.getTime().after(end)) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public Date getSelectedDate() {
        return rangeStart;
    }

    public void clearSelection() {
        rangeStart = null;
        rangeEnd = null;
        refresh();
    }

    /** Picks a date as the user's tap would; false if it cannot be picked. */
    public boolean selectDate(Date date) {
        Date day = startOfDay(date);
        // A day outside minDate to maxDate returns false and leaves the selection unchanged, where
        // the library throws IllegalArgumentException. The library also scrolls to the picked
        // month, which this method does not do.
        if (!isSelectable(day)) {
            return false;
        }
        if (mode == SelectionMode.SINGLE || rangeStart == null || rangeEnd != null || day.before(rangeStart)) {
            rangeStart = day;
            rangeEnd = null;
        } else {
            rangeEnd = day;
        }
        refresh();
        return true;
    }

    private boolean isSelectable(Date day) {
        return minDate != null && !day.before(minDate) && day.before(maxDate);
    }

    private View buildMonth(Calendar month, DateFormat monthNameFormat) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setTag(month.getTime());
        block.setPadding(0, Math.round(12 * density), 0, Math.round(4 * density));

        TextView title = new TextView(context);
        title.setText(monthNameFormat.format(month.getTime()));
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(16);
        block.addView(title);

        int firstDayOfWeek = month.getFirstDayOfWeek();
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout header = newRow(context);
        for (int i = 0; i < 7; i++) {
            header.addView(newCell(context, weekdays[(firstDayOfWeek - 1 + i) % 7 + 1], density));
        }
        block.addView(header);

        int lead = (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int daysInMonth = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = newRow(context);
        for (int i = 0; i < lead; i++) {
            row.addView(newCell(context, "", density));
        }
        Calendar day = (Calendar) month.clone();
        for (int d = 1; d <= daysInMonth; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            final Date date = startOfDay(day.getTime());
            TextView cell = newCell(context, String.valueOf(d), density);
            cell.setTag(date);
            cell.setOnClickListener(v -> selectDate(date));
            dayCells.add(cell);
            row.addView(cell);
            if (row.getChildCount() == 7) {
                block.addView(row);
                row = newRow(context);
            }
        }
        if (row.getChildCount() > 0) {
            while (row.getChildCount() < 7) {
                row.addView(newCell(context, "", density));
            }
            block.addView(row);
        }
        return block;
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static TextView newCell(Context context, String text, float density) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = Math.round(10 * density);
        cell.setPadding(0, pad, 0, pad);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    private void refresh() {
        for (TextView cell : dayCells) {
            Date day = (Date) cell.getTag();
            boolean selectable = isSelectable(day);
            boolean edge = day.equals(rangeStart) || day.equals(rangeEnd);
            boolean inside = rangeStart != null && rangeEnd != null && day.after(rangeStart) && day.before(rangeEnd);
            cell.setEnabled(selectable);
            cell.setBackgroundColor(edge ? SELECTED : inside ? IN_RANGE : Color.TRANSPARENT);
            cell.setTextColor(edge ? Color.WHITE : selectable ? Color.BLACK : DISABLED);
        }
    }

    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
