package http;

/**
 * Stand-in for OkHttp's Route (a type only: the route database stores and removes routes).
 */
public final class Route {
}
