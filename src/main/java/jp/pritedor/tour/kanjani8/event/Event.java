package jp.pritedor.tour.kanjani8.event;

/**
 * Marker for objects posted on the event bus.
 */

public interface Event {}
