/*
 * Stand-in for a package-private Picasso class (no Picasso version makes it public), written from
 * what the Picasso fragments in unnamed/ call: only those members.
 */
package unnamed;

final class Dispatcher {
}
