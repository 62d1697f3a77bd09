/**
 * Stand-in for CosmoCalendar's ConnectedDays (com.applikeysolutions.cosmocalendar, not served by any registry here):
 * days (timestamps in ms) to mark, with their text colours.
 */
package com.applikeysolutions.cosmocalendar.settings.lists.connected_days;

import java.util.Set;

public class ConnectedDays {
    private final Set<Long> days;
    private final int textColor;
    private final int selectedTextColor;

    public ConnectedDays(Set<Long> days, int textColor, int selectedTextColor) {
        this.days = days;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
    }

    public Set<Long> getDays() {
        return days;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }
}
