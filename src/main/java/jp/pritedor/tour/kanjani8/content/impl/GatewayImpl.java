/*
 * Provides an empty final implementation of the Gateway interface, with no state or behaviour.
 */
package jp.pritedor.tour.kanjani8.content.impl;

import jp.pritedor.tour.kanjani8.content.Gateway;

public final class GatewayImpl implements Gateway {
}
