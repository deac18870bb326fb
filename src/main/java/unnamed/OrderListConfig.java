package unnamed;

/** The order list's setting for its adapter; the orders need none of their own. */
public final class OrderListConfig {
}
