/*
 * Event carrying one selected flag, false until it is set.
 */
package jp.pritedor.tour.kanjani8.event;

public class Toggle implements Event {

    public boolean selected;

}
