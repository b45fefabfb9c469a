package unnamed;

/**
 * Empty marker type used as an extra constructor parameter.
 */
public class ConstructorMarker {
}
