/*
 * Holds a single shared ConstantsValue constant.
 */
package unnamed;

public final class ConstantsHolder { public static final ConstantsValue CONSTANT = new ConstantsValue(0); }
