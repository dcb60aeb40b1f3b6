/*
 * Wraps a Calendar set from a Date in the default time zone, so days can be added with month and
 * year rollover.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A day that can move by days; its year, month and day compare with java.util.Date's getYear, getMonth and getDate. */
final class CalendarDate {
    private final Calendar calendar = Calendar.getInstance();

    CalendarDate(Date date) {
        calendar.setTime(date);
    }

    void addDays(int days) {
        // Adding days rolls over months and years; for example, adding 1 to the last day of a
        // month gives the 1st of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    int getYear() {
        return calendar.get(Calendar.YEAR) - 1900;
    }

    int getMonth() {
        // Calendar months start at 0, like Date.getMonth.
        return calendar.get(Calendar.MONTH);
    }

    int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
