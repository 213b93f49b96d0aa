package unnamed;

/**
 * Stand-in for the ads SDK's banner height rule: the height of a standard banner scaled to the
 * width.
 */
public final class SizeMath {
    public static int scaleHeight(int width, float standardWidth, float standardHeight) {
        return Math.round(width / standardWidth * standardHeight);
    }
}
