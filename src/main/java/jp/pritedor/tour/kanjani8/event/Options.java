/*
 * Event holding one private enabled flag, true by default.
 */
package jp.pritedor.tour.kanjani8.event;

public class Options implements Event {

    private boolean enabled = true;

}
