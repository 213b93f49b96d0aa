package p.d.q.gift

/**
 * One recommended app: its name, icon address and store package.
 */
data class GiftEntity(val name: String = "", val icon: String = "", val packageName: String = "")
