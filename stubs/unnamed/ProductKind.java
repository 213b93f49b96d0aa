package unnamed;

/**
 * Stand-in for the billing library's purchase kind.
 */
public enum ProductKind {
    DEFAULT
}
