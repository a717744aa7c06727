// Part of the server stand-in for the app's backend: one API endpoint (what an area registers in Routes).
package standin;

/**
 * Answers one path. Return a {@link Reply} (ok/fail/page), or any data (a JsonObject, JsonArray, List, Map, bean or
 * "") to be sent as {@code Reply.ok(data)}; {@code null} is sent as data "". Throw a {@link Reply} to fail early.
 * Calls run one at a time (the stand-in holds the Db's lock), so the state can be changed freely.
 */
@FunctionalInterface
public interface Endpoint {
    Object handle(Call c) throws Exception;
}
