/*
 * A type with no fields, for replies with nothing to map. ApiResult stores it as metadata.
 */
package jp.pritedor.tour.kanjani8.data.api;

public class EmptyResponse {
}
