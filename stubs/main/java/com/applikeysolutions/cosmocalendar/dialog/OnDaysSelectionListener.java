/**
 * Stand-in for CosmoCalendar's OnDaysSelectionListener (com.applikeysolutions.cosmocalendar, not served by any
 * registry here). As in the app's modified copy it has a single-day overload besides the list one.
 */
package com.applikeysolutions.cosmocalendar.dialog;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.List;

public interface OnDaysSelectionListener {
    void onDaysSelected(List<Day> selectedDays);

    void onDaysSelected(Day selectedDay);
}
