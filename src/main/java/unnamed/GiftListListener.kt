package unnamed

import p.d.q.gift.GiftList

/**
 * Told when a gift list has been loaded; true when it was handled.
 */
interface GiftListListener {
    fun onGiftsLoaded(data: GiftList): Boolean
}
