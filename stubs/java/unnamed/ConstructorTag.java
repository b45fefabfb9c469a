/*
 * Stand-in for the synthetic constructor marker of an obfuscated Play services internal class;
 * it only tells StatePermutation's public constructor apart from its private one.
 */
package unnamed;

public final class ConstructorTag {
}
