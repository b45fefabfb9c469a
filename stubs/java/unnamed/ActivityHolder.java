/*
 * Stand-in for a package-private Facebook SDK 3.x login class (not public in the served SDK),
 * written from what the login fragments in unnamed/ call: only those members.
 */
package unnamed;

/** Holds the login request in progress. */
class ActivityHolder {
    LoginRequest request;
}
