// Stand-in for OkHttp's Route (a type only: the route database stores and removes routes).
package http;

public final class Route {
}
