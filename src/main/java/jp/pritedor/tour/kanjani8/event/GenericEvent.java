package jp.pritedor.tour.kanjani8.event;

/**
 * An event with a type parameter, unlike EmptyEvent.
 */

public class GenericEvent<T> implements Event {}
