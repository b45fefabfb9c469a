/*
 * Stand-in for a nested interface of an obfuscated Play services internal class: one transform
 * step over a block, implemented by StatePermutation.
 */
package unnamed;

public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
