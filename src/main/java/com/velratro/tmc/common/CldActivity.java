/*
 * Reads the range, picks and labels from the intent, builds a flat list of cells with buildCells,
 * and shows it in a 7-column grid where month titles take a whole row. DayAdapter draws each day
 * from selected1, selected2 and the range bounds, and gives clicks only to days inside the range.
 * onDayPicked updates the picks and redraws. In single mode, or on the second pick of a range, it
 * ends the screen through finishWith.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velratro.tmc.R;
import com.velratro.tmc.views.NewTitleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Calendar to pick a date (KEY_ISSINGLE true, the default) or a range of two dates. The days that
 * can be picked run from KEY_INTERVAL_DAY_FIRST (today when not given) to KEY_INTERVAL_DAY_SECOND
 * (180 days on when not given); KEY_SELECTED_DATE_1 and _2 are marked as picked, KEY_FIRST_TAG and
 * KEY_SECOND_TAG label them. The pick goes back with result code 9 in KEY_RESULT_FIRST and
 * KEY_RESULT_SECOND ("yyyy-MM-dd"), with "position" handed back as it came.
 */
public class CldActivity extends AppCompatActivity {

    public static final int RESULT_CODE = 9;
    private static final int DEFAULT_DAYS = 180;

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private boolean isSingle;
    /**
     * first, last and every day cell are set to midnight, so before and after compare whole days.
     */
    private Calendar first;
    private Calendar last;
    private Calendar selected1;
    private Calendar selected2;
    private String firstTag;
    private String secondTag;
    private int position;

    /**
     * Month titles (String) and days (Calendar, or null for the blanks before the 1st).
     */
    private final List<Object> cells = new ArrayList<>();
    private DayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isSingle = intent.getBooleanExtra("KEY_ISSINGLE", true);
        position = intent.getIntExtra("position", 0);
        firstTag = intent.getStringExtra("KEY_FIRST_TAG");
        secondTag = intent.getStringExtra("KEY_SECOND_TAG");

        first = parse(intent.getStringExtra("KEY_INTERVAL_DAY_FIRST"));
        if (first == null) first = today();
        last = parse(intent.getStringExtra("KEY_INTERVAL_DAY_SECOND"));
        // A missing end, or one before the start, is replaced by the start plus 180 days, so the
        // range always has a day in it.
        if (last == null || last.before(first)) {
            last = (Calendar) first.clone();
            last.add(Calendar.DAY_OF_MONTH, DEFAULT_DAYS);
        }
        selected1 = parse(intent.getStringExtra("KEY_SELECTED_DATE_1"));
        // In single mode the second pick is dropped even if the intent carries one.
        selected2 = isSingle ? null : parse(intent.getStringExtra("KEY_SELECTED_DATE_2"));

        setContentView(R.layout.activity_cld);
        ((NewTitleView) findViewById(R.id.cld_title)).setTitle(!TextUtils.isEmpty(firstTag) && isSingle ? firstTag : "选择日期");
        RecyclerView recyclerView = findViewById(R.id.cld_days);
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month titles span all 7 columns, so each month's blanks and days start on a new
                // row.
                return cells.get(position) instanceof String ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        adapter = new DayAdapter();
        recyclerView.setAdapter(adapter);
        buildCells();
        adapter.notifyDataSetChanged();
    }

    private void buildCells() {
        cells.clear();
        // Starts at the 1st of first's month and adds one month per pass until its 1st lies after
        // last, so the month containing last is always included. Days of these months that fall
        // outside the range are still added and drawn grey.
        Calendar month = (Calendar) first.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(last)) {
            cells.add(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            // Weeks start on Sunday: SUNDAY is 1, so a month that begins on a Wednesday (4) gets 3
            // blank cells.
            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blanks; i++) cells.add(null);
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, d);
                cells.add(day);
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    private boolean selectable(Calendar day) {
        // Both ends are included.
        return !day.before(first) && !day.after(last);
    }

    private void onDayPicked(Calendar day) {
        if (isSingle) {
            selected1 = day;
            finishWith(day, null);
            return;
        }
        // A range restarts on the first tap, on a tap after a finished range, or on a tap not
        // later than the start. With the start on the 10th, tapping the 8th or the 10th makes that
        // day the new start; tapping the 15th after the 8th then ends the range 8th to 15th.
        if (selected1 == null || selected2 != null || !day.after(selected1)) {
            selected1 = day;
            selected2 = null;
            adapter.notifyDataSetChanged();
            // Prompts for the second day with its label, when there is one.
            if (!TextUtils.isEmpty(secondTag)) {
                Toast.makeText(this, "请选择" + secondTag + "日期", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        selected2 = day;
        adapter.notifyDataSetChanged();
        finishWith(selected1, selected2);
    }

    private void finishWith(Calendar day1, Calendar day2) {
        Intent data = new Intent();
        // Dates leave as "yyyy-MM-dd" whatever pattern they came in; in single mode
        // KEY_RESULT_SECOND is left out.
        data.putExtra("KEY_RESULT_FIRST", format.format(day1.getTime()));
        if (day2 != null) data.putExtra("KEY_RESULT_SECOND", format.format(day2.getTime()));
        data.putExtra("position", position);
        setResult(RESULT_CODE, data);
        finish();
    }

    private Calendar parse(String text) {
        if (TextUtils.isEmpty(text)) return null;
        // Patterns are tried in order and the first that parses wins. DateFormat.parse may stop
        // before the end of the text, so a date followed by a time is already read by the first
        // pattern.
        String[] patterns = {"yyyy-MM-dd", "yyyyMMdd", "yyyy-MM-dd HH:mm", "yyyy.MM.dd"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return dayOf(calendar);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private Calendar today() {
        return dayOf(Calendar.getInstance());
    }

    /**
     * Truncates in place and returns the same object, not a copy.
     */
    private static Calendar dayOf(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Compares calendar days only, so times of day are ignored; it is false when either side
        // is null, such as selected2 in single mode.
        return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return cells.get(position) instanceof String ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.item_cld_month : R.layout.item_cld_day, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            Object cell = cells.get(position);
            // Holders are recycled, so the old click is cleared first; otherwise a blank or
            // out-of-range cell could keep the click of a day drawn there before.
            tv.setOnClickListener(null);
            if (cell instanceof String) {
                tv.setText((String) cell);
                return;
            }
            tv.setContentDescription(cell == null ? null : format.format(((Calendar) cell).getTime()));
            if (cell == null) {
                tv.setText("");
                tv.setBackgroundColor(Color.WHITE);
                return;
            }
            final Calendar day = (Calendar) cell;
            String text = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            boolean isFirst = sameDay(day, selected1);
            boolean isSecond = sameDay(day, selected2);
            boolean between = selected1 != null && selected2 != null && day.after(selected1) && day.before(selected2);
            // The first label is added only in range mode, where the title does not name it; the
            // second label needs selected2, which single mode never sets.
            if (isFirst && !TextUtils.isEmpty(firstTag) && !isSingle) text += "\n" + firstTag;
            if (isSecond && !TextUtils.isEmpty(secondTag)) text += "\n" + secondTag;
            tv.setText(text);
            // Picked days get the strong colour and days strictly between the two picks the light
            // one. The rest are white, with dark text inside the range and grey text outside it.
            if (isFirst || isSecond) {
                tv.setBackgroundColor(Color.parseColor("#D21478"));
                tv.setTextColor(Color.WHITE);
            } else if (between) {
                tv.setBackgroundColor(Color.parseColor("#FBE3EF"));
                tv.setTextColor(Color.parseColor("#383F4F"));
            } else {
                tv.setBackgroundColor(Color.WHITE);
                tv.setTextColor(selectable(day) ? Color.parseColor("#383F4F") : Color.parseColor("#CCCCCC"));
            }
            if (selectable(day)) {
                tv.setOnClickListener(v -> onDayPicked(day));
            }
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}
