/*
 * Holds the game clock as a millisecond timestamp that is saved as JSON and advanced by
 * updateWithInterval. Registered listeners are kept out of serialization and receive the new
 * timestamp after every advance, and once when they are added, so they start in sync. The other
 * methods derive calendar values from the timestamp: the day of month, whole-month differences and
 * formatted day and month strings.
 */
package com.zalmerio.zero2hero.engine.model;

import android.text.format.DateUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zalmerio.zero2hero.manager.FormatHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.Period;

public class Time {

    public interface TimeChangeListener {
        void onTimestampChange(Long newTimestamp);
    }

    @JsonProperty("timestamp")
    private Long timestamp;

    /**
     * Transient and ignored by JSON; addListener recreates the list when it is null, and the other
     * methods skip it.
     */
    @JsonIgnore
    private transient List<TimeChangeListener> changeListeners = new ArrayList<>();

    public Time() {
    }

    public Time(Date date) {
        timestamp = date.getTime();
    }

    public static String formattedDate(long timestamp) {
        return FormatHelper.fullDateFormatter().format(new Date(timestamp));
    }

    /**
     * Listeners are called in registration order with the updated value, and null entries are
     * skipped; a negative interval moves time back.
     */
    public void updateWithInterval(Long interval) {
        timestamp = timestamp + interval;

        if (changeListeners == null) {
            return;
        }

        for (TimeChangeListener listener : changeListeners) {
            if (listener == null) {
                continue;
            }

            listener.onTimestampChange(timestamp);
        }
    }

    /**
     * Day of month of the day after the timestamp, e.g. a timestamp on 31 January gives 1.
     */
    public Integer daysCount() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(timestamp + DateUtils.DAY_IN_MILLIS);
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Both dates are snapped to the first of their month, so only calendar months count: 20 March
     * to 5 May gives 2, and a timestamp to compare later than this one gives a negative count.
     */
    public int monthCount(Long timestampToCompare) {
        LocalDate fromDate = new LocalDate(timestampToCompare).withDayOfMonth(1);
        LocalDate toDate = new LocalDate(this.timestamp).withDayOfMonth(1);
        Period period = new Period(fromDate, toDate);
        return period.getYears() * 12 + period.getMonths();
    }

    public String currentDayAndMonth() {
        Date date = new Date(this.timestamp);
        return FormatHelper.dayMonthDateFormatter().format(date);
    }

    /**
     * Text before the first dot of the day-and-month string; currentMonth takes the text after the
     * last dot.
     */
    public String currentDay() {
        return currentDayAndMonth().split("\\.")[0];
    }

    public String currentMonth() {
        String[] components = currentDayAndMonth().split("\\.");
        return components.length == 0 ? "" : components[components.length - 1];
    }

    public void addListener(TimeChangeListener listener) {
        if (changeListeners == null) {
            changeListeners = new ArrayList<>();
        }

        changeListeners.add(listener);

        listener.onTimestampChange(timestamp);
    }

    public void removeListener(TimeChangeListener listener) {
        if (changeListeners == null) {
            return;
        }

        changeListeners.remove(listener);
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
