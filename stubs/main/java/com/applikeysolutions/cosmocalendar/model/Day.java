/** Stand-in for CosmoCalendar's Day (com.applikeysolutions.cosmocalendar, not served by any registry here): one calendar day. */
package com.applikeysolutions.cosmocalendar.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Day {
    private final Calendar calendar;

    public Day(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    @Override
    public String toString() {
        return "Day{" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime()) + "}";
    }
}
