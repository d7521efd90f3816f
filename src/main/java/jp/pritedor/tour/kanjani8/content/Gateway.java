/*
 * Declares an empty interface that has no methods of its own.
 */
package jp.pritedor.tour.kanjani8.content;

public interface Gateway {
}
