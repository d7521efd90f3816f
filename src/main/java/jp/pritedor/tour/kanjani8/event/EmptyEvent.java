package jp.pritedor.tour.kanjani8.event;

/**
 * An event without any data.
 */

public class EmptyEvent implements Event {}
