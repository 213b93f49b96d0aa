package p.d.q.gift;

import java.util.ArrayList;

/**
 * The recommended apps of the remote config.
 */
public final class GiftList extends ArrayList<GiftEntity> {
}
