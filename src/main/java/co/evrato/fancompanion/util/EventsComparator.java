/*
 * Orders events by start time, latest first; Long.compare avoids the overflow that subtracting
 * could cause.
 */
package co.evrato.fancompanion.util;

import java.util.Comparator;

import uk.co.evrato.lvis.model.Event;

public class EventsComparator implements Comparator<Event> {

    @Override
    public int compare(Event event1, Event event2) {
        return Long.compare(event2.getStartAt(), event1.getStartAt());
    }
}
